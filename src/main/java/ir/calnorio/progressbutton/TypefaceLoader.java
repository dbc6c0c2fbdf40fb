/*
 * Loads typefaces from the app's assets by path into one shared, synchronized cache so each path
 * is created once; a failed load returns null and caches nothing.
 */
package ir.calnorio.progressbutton;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceLoader {
	private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

	public static Typeface loadTypeface(Context c, String path) {
		synchronized (typefaceCache) {
			if (!typefaceCache.containsKey(path)) {
				try {
					Typeface t = Typeface.createFromAsset(c.getAssets(), path);
					typefaceCache.put(path, t);
				} catch (Exception e) {
					return null;
				}
			}
			return typefaceCache.get(path);
		}
	}
}
