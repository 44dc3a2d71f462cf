/*
 * Robolectric tests that drive MainActivity through its views. Each test fills the two input
 * fields, clicks the calculate or exit button, then checks the result text, the click sound, the
 * dialog and whether the activity is finishing. setUp builds a fresh activity for every test, so
 * no state carries over between them.
 */
package com.alrenex.tarek.roubat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void setUp() {
        // Host set-up: Robolectric's MediaPlayer needs media info for the click sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setupActivity takes the activity through its start-up, so the views and fields exist
        // before any test touches them.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The fields are set before the click because the click reads both of them.
     */
    private void calculate(String dr, String dp) {
        activity.DR.setText(dr);
        activity.DP.setText(dp);
        activity.findViewById(R.id.calc).performClick();
    }

    @Test
    public void calculateShowsBothResultsAndPlaysTheClick() {
        calculate("3", "4");
        assertEquals("4.242", activity.WATER.getText().toString());
        assertEquals("1.0", activity.ELMOKASA.getText().toString());
        assertTrue(activity.playclik.isPlaying());
    }

    @Test
    public void anEmptyOrNonNumericFieldKeepsBothResults() {
        calculate("3", "4");
        // The later calls use empty and non-numeric input, so this passes only if such input
        // leaves the earlier results unchanged and raises no exception.
        calculate("3", "");
        calculate(".", "-");
        assertEquals("4.242", activity.WATER.getText().toString());
        assertEquals("1.0", activity.ELMOKASA.getText().toString());
    }

    @Test
    public void exitFinishesOnlyOnThePositiveButton() {
        activity.findViewById(R.id.exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any queued dialog work before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The dialog is opened again because the negative button closed the first one.
        activity.findViewById(R.id.exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
