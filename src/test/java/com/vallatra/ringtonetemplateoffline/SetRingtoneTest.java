/*
 * Robolectric tests of SetRingtoneActivity, the ViewPager of ringtone cards that a main list row
 * opens: which card it opens on, playing and pausing across cards, and setting a ringtone,
 * notification sound, alarm or contact ringtone from the floating button's dialog. Rows are opened
 * through Host, and the card on show is found by its tag. The setting tests install
 * Host.MediaStoreProvider first, so the audio the app saves can be compared byte for byte with the
 * tapped row's raw resource.
 */
package com.vallatra.ringtonetemplateoffline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.activities.SetRingtoneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;

/** The detail pager that a row opens, and setting its ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {

    @After
    public void stopPlaying() {
        if (MainActivity.mediaPlayer != null) {
            MainActivity.mediaPlayer.stop();
        }
    }

    /** Taps the row at position of the main list and opens the detail. */
    private static SetRingtoneActivity openRow(MainActivity main, int position) {
        Host.click(Host.row(Host.ringtones(), position), R.id.relativeLayout);
        return Host.open(main, SetRingtoneActivity.class).get();
    }

    private static SetRingtoneActivity openThirdRow() {
        return openRow(Host.startMain().get(), 2);
    }

    private static View shownCard(SetRingtoneActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Each page must be tagged with its position as an Integer; findViewWithTag compares with
        // equals, so the boxed current item matches. It gives null if no view holds that tag.
        return pager.findViewWithTag(pager.getCurrentItem());
    }

    private static void choose(SetRingtoneActivity activity, int choice) {
        // The button opens a list dialog; choice is the item index, which the tests use as 0
        // ringtone, 1 notification, 2 alarm and 3 contact.
        activity.findViewById(R.id.rfaBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        Host.idle(0);
    }

    /** The user's grant, or refusal, of the right to write system settings. */
    private static void canWriteSettings(Activity activity, int mode) {
        // Sets the WRITE_SETTINGS app op for this app's uid and package in the shadow
        // AppOpsManager: MODE_ALLOWED grants it and MODE_ERRORED refuses it.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), activity.getPackageName(), mode);
    }

    private static byte[] rawAudio(Activity activity, int position) throws Exception {
        try (InputStream in = activity.getResources().openRawResource(
                RingtoneApplication.getInstance().listSong.get(position).getAudioResource())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void opensOnTheTappedRingtoneSwipesAndPlays() throws Exception {
        SetRingtoneActivity activity = openThirdRow();
        // Opened from main row 2, the pager starts on that ringtone; setCurrentItem(3) then swipes
        // to the fourth card.
        assertEquals("Akhiyaan Gulaab", ((TextView) shownCard(activity).findViewById(R.id.tvTitle)).getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        Host.idle(1000);
        View card = shownCard(activity);
        assertEquals("Angaaron - The Couple Song", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());

        card.findViewById(R.id.iv_play).performClick();
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_pause).getVisibility());
        Host.idle(1000);
        ProgressBar bar = card.findViewById(R.id.progressBar);
        // Polls up to 50 times at 100 ms of real time and stops as soon as the bar moves, so the
        // check does not rest on looper idling alone.
        for (int i = 0; i < 50 && bar.getProgress() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(bar.getProgress() > 0);
        card.findViewById(R.id.iv_pause).performClick();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_play).getVisibility());
        Thread.sleep(500);
    }

    @Test
    public void anotherCardPlayingEmptiesTheFirstCardsBarReleasesItsPlayerAndItsPauseShowsPlay() throws Exception {
        SetRingtoneActivity activity = openThirdRow();
        View first = shownCard(activity);
        first.findViewById(R.id.iv_play).performClick();
        // The player is kept before the next play, since the static field then holds the second
        // card's player.
        MediaPlayer firstPlayer = MainActivity.mediaPlayer;
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        Host.idle(0);
        shownCard(activity).findViewById(R.id.iv_play).performClick();
        Host.idle(1000);
        ProgressBar other = shownCard(activity).findViewById(R.id.progressBar);
        for (int i = 0; i < 50 && other.getProgress() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(600);
        // Once the other card plays, the first card's bar is back at 0 and its player has reached
        // END, the state after release.
        assertEquals(0, ((ProgressBar) first.findViewById(R.id.progressBar)).getProgress());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());

        // Pause on the first card only turns its button back to play; the second card's sound
        // keeps playing.
        first.findViewById(R.id.iv_pause).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_play).getVisibility());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void aFoundRowOpensOnItself() {
        MainActivity main = Host.startMain().get();
        ((EditText) main.findViewById(R.id.search)).setText("villain");
        Host.idle(0);
        String tapped = Host.name(Host.row(Host.ringtones(), 0));
        assertEquals("Dhadkega Tu Mujhme - Dil - Ek Villain Returns", tapped);
        SetRingtoneActivity activity = openRow(main, 0);
        assertEquals(tapped, ((TextView) shownCard(activity).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void withoutWriteSettingsRingtoneAsksForTheRightAndSetsNothing() {
        SetRingtoneActivity activity = openThirdRow();
        canWriteSettings(activity, AppOpsManager.MODE_ERRORED);
        choose(activity, 0);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // No default ringtone is stored when the right is refused; instead the app starts the
        // settings screen that grants it.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void ringtoneNotificationAndAlarmEachSetTheirDefaultToTheSavedAudio() throws Exception {
        // The provider is installed before the activity, so every insert under the media store
        // authority reaches it.
        Host.MediaStoreProvider mediaStore = Host.MediaStoreProvider.install();
        SetRingtoneActivity activity = openThirdRow();
        canWriteSettings(activity, AppOpsManager.MODE_ALLOWED);
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        for (int choice = 0; choice < 3; choice++) {
            choose(activity, choice);
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, types[choice]);
            // Each choice inserts one item, so the ids run 1, 2, 3: the notification, choice 1,
            // gets .../media/2.
            assertEquals("content://media/external/audio/media/" + (choice + 1), uri.toString());
            assertArrayEquals(rawAudio(activity, 2), mediaStore.read(uri));
        }
    }

    @Test
    public void contactGetsTheSavedRingtone() throws Exception {
        Host.MediaStoreProvider mediaStore = Host.MediaStoreProvider.install();
        SetRingtoneActivity activity = openThirdRow();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        choose(activity, 3);
        // The permission request is answered by calling onRequestPermissionsResult directly with
        // two grants, matching the two permissions granted above.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));

        // The first recorded update must target the picked contact and put in CUSTOM_RINGTONE a
        // media store URI whose file holds the row's raw audio.
        ShadowContentResolver.UpdateStatement update = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        Uri sound = Uri.parse(update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertArrayEquals(rawAudio(activity, 2), mediaStore.read(sound));
    }
}
