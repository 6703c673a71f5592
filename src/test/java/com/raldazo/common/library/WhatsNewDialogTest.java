/*
 * Checks that WhatsNewDialog.show starts the notes screen on the first call for a preferences name
 * and starts nothing on a second call. Also checks that the notes screen shows its title and
 * finishes when OK is tapped.
 */
package com.raldazo.common.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewDialogTest {

    @Test
    public void showStartsTheNotesOncePerVersion() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WhatsNewDialog.show("prefs", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WhatsNewDialog.class.getName(), started.getComponent().getClassName());

        // The prefs name and host are the same as before. A null from getNextStartedActivity shows
        // that the first call recorded the notes as seen.
        WhatsNewDialog.show("prefs", host);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void okClosesTheNotes() {
        WhatsNewDialog dialog = Robolectric.buildActivity(WhatsNewDialog.class).setup().get();
        assertEquals(dialog.getString(R.string.whatsnew_title), dialog.getTitle().toString());

        ((Button) dialog.findViewById(R.id.ButtonOK)).performClick();
        assertTrue(dialog.isFinishing());
    }
}
