/*
 * Robolectric tests that drive Main through its agreement dialog and its buttons. Each test
 * launches a fresh Main and reads the latest dialog or the next started intent through Robolectric
 * shadows. They check that agreeing is remembered on relaunch, while disagreeing closes Main and
 * asks again.
 */
package com.lanradex.mods.octobervlados;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Main launch() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /**
     * Clicks a button of the most recent dialog, then idles the main looper so that work posted by
     * the click, such as a toast or a finish, has run before the caller asserts.
     */
    private AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Robolectric only records the next activity and does not start it, so after checking its
     * class this builds that screen itself and returns its content root.
     */
    private ViewGroup open(int button, Class<? extends Activity> screen) {
        Main main = launch();
        main.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
    }

    @Test
    public void showsTextAndAsksUntilAgreed() {
        TextView text = launch().findViewById(R.id.textView);
        assertTrue(text.getText().toString().contains(" gives 4 mirrors "));
        AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // No new dialog appears on relaunch, so the agreement outlives the first Main.
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesMainAndAsksAgain() {
        Main main = launch();
        AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Application closed.", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // A fresh dialog shows that disagreement is not remembered.
        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutButtonOpensAbout() {
        assertTrue(open(R.id.buttonAbout, About.class).getChildAt(0) instanceof TextView);
    }

    @Test
    public void screensButtonOpensScreens() {
        assertTrue(open(R.id.buttonScreens, Screens.class).getChildAt(0) instanceof ImageView);
    }
}
