/*
 * Robolectric tests of SginActivity. Opening it launches the scanner, its button shows a Snackbar
 * whose action finishes the screen, and the toolbar's up arrow finishes it too.
 */
package com.mitetec.hyomg.ui;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.karics.library.zxing.android.CaptureActivity;
import com.mitetec.hyomg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SginActivityTest {

    /**
     * Advances the main looper by one second so the Snackbar's posted show runs and snackbar_text
     * exists; static so that MainActivityTest can reuse it.
     */
    static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void scannerOpensAndSnackbarActionFinishes() {
        SginActivity activity = Robolectric.setupActivity(SginActivity.class);
        // The scanner is started as soon as SginActivity is set up, without any click.
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.bt_sgin).performClick();
        assertEquals("签到成功", snackbarText(activity));
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowFinishes() {
        SginActivity activity = Robolectric.setupActivity(SginActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child. Every such child is clicked, and
        // BesaActivity's home handling then finishes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
