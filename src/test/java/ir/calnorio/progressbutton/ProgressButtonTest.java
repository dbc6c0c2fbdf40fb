/*
 * Renders ProgressButton into a real bitmap and reads pixel alpha to check what was drawn: an
 * outline for a button without text, and a progress fill only while the state is Progress.
 */
package ir.calnorio.progressbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes draw calls actually rasterize, which the pixel checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressButtonTest {

    /**
     * Each call draws into a fresh transparent 200×40 bitmap and reads row 20, the vertical
     * middle, so alpha 0 means nothing was drawn at that x.
     */
    private static int alphaAt(ProgressButton button, int x) {
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(x, 20));
    }

    @Test
    public void aButtonWithoutTextDrawsItsOutline() {
        ProgressButton button = new ProgressButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.pb_color, "#ff0000").build());
        // Measured and laid out at exactly the bitmap's 200×40, so the drawing lines up with the
        // pixels read.
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 40);
        // x=1 sits at the left edge, where only the outline can cover the row.
        assertTrue(alphaAt(button, 1) > 0);
    }

    @Test
    public void fillFollowsProgressOnlyInProgressState() {
        ProgressButton button = new ProgressButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.pb_color, "#ff0000")
                        .addAttribute(R.attr.pb_text, "دانلود")
                        .build());
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 40);

        button.updateState(ProgressState.Progress, "توقف");
        button.setProgress(50);
        // With progress 50, x=50 in the left quarter must be covered and x=150 in the right
        // quarter left clear. So the fill must end somewhere between them.
        assertTrue(alphaAt(button, 50) > 0);
        assertEquals(0, alphaAt(button, 150));

        button.updateState(ProgressState.Complete, "نصب");
        assertEquals(ProgressState.Complete, button.getState());
        // The progress value is unchanged, yet x=50 is now clear, so the fill is drawn only in the
        // Progress state.
        assertEquals(0, alphaAt(button, 50));
    }
}
