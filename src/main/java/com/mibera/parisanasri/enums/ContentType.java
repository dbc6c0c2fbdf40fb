/*
 * Names each kind of content with a string label, registered in a lazily created map keyed by that
 * label.
 */
package com.mibera.parisanasri.enums;

import java.util.HashMap;

/**
 * نوع محتوا
 */
public enum ContentType {
    Video("video"),
    Sound("sound"),
    Text("text"),
    PRODUCT("PACK"),
    SEMINAR("SEMINAR");

    /**
     * Lookup is case-sensitive: the first three labels are lowercase, while PRODUCT and SEMINAR
     * use uppercase "PACK" and "SEMINAR".
     */
    private String label;


    ContentType(String label) {
        this.label = label;
        getLookup().put(label, this);
    }

    private static HashMap<String, ContentType> lookup;

    /**
     * Created lazily because each constant's constructor adds to it before static initialisation
     * has run.
     */
    private static HashMap<String, ContentType> getLookup() {
        if (lookup == null) {
            synchronized (ContentType.class) {
                if (lookup == null) {
                    lookup = new HashMap<String, ContentType>();
                }
            }
        }
        return lookup;
    }

    @Override
    public String toString() {
        // Gives the Persian display name, not the label; the default branch repeats Video's name.
        switch (this) {
            case Video:
                return "ویدیو";
            case Sound:
                return "فایل صوتی";
            case Text:
                return "متن";
            case PRODUCT:
                return "محصولات";
            case SEMINAR:
                return "سمینار";
            default:
                return "ویدیو";
        }
    }
}
