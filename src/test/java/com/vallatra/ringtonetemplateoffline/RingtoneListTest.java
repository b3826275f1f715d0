/*
 * Robolectric tests of the main screen's ringtone list: its 170 entries and their raw audio files,
 * playing and pausing rows, likes kept across activity restarts, the like animation, and search.
 * Each test starts MainActivity through Host and reads rows back from the laid-out list.
 */
package com.vallatra.ringtonetemplateoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.vallatra.ringtonetemplateoffline.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import uk.valrilix.xplosion.XplosionView;

/** The ringtone page of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {

    @Test
    public void eachRawFieldNamesItsOwnFile() throws Exception {
        // This expects at least 170 public fields in R.raw, or the indexing throws. Reflection
        // gives no set field order, so only the pairing of each name with its file is checked.
        Field[] fields = R.raw.class.getFields();
        for (int i = 0; i < 170; i++) {
            // Resources.getString on a raw id gives that resource's file path, such as
            // res/raw/<name>.wav.
            String path = RuntimeEnvironment.getApplication().getResources().getString(fields[i].getInt(null));
            assertEquals("res/raw/" + fields[i].getName() + ".wav", path);
        }
    }

    @Test
    public void showsThe170RingtonesByName() {
        Host.startMain();
        assertEquals(170, Host.ringtones().getAdapter().getItemCount());
        assertEquals("Aadha Tera Isqa - Satranga", Host.name(Host.row(Host.ringtones(), 0)));
        assertEquals("Yeh Aan Tiranga Hai", Host.name(Host.row(Host.ringtones(), 169)));
    }

    @Test
    public void playShowsPauseAndMovesTheBarAnotherRowStopsItAndPauseStops() {
        Host.startMain();
        View first = Host.row(Host.ringtones(), 0);
        Host.click(first, R.id.iv_play);
        // The row is fetched again after the click, since laying the list out again may bind
        // position 0 to another view.
        first = Host.row(Host.ringtones(), 0);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_pause).getVisibility());
        // One second of the three-second sound lets the progress bar rise above zero.
        Host.idle(1000);
        assertTrue(((ProgressBar) Host.row(Host.ringtones(), 0).findViewById(R.id.progressBar)).getProgress() > 0);

        // Playing row 1 must stop row 0: its button turns back to play, and the application's
        // listSong marks row 0 as not playing and row 1 as playing.
        Host.click(Host.row(Host.ringtones(), 1), R.id.iv_play);
        assertEquals(View.VISIBLE, Host.row(Host.ringtones(), 0).findViewById(R.id.iv_play).getVisibility());
        assertFalse(RingtoneApplication.getInstance().listSong.get(0).isPlaying());
        assertTrue(RingtoneApplication.getInstance().listSong.get(1).isPlaying());

        Host.click(Host.row(Host.ringtones(), 1), R.id.iv_pause);
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, Host.row(Host.ringtones(), 1).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void likeIsKeptAcrossARestartAndUnlikeToo() {
        ActivityController<MainActivity> main = Host.startMain();
        Host.click(Host.row(Host.ringtones(), 4), R.id.sb_favorite);
        assertTrue(Host.row(Host.ringtones(), 4).findViewById(R.id.sb_favorite).isSelected());
        // Lets the like's posted work run for half a second before the activity is torn down.
        Host.idle(500);
        // The liked state has to come back from outside the destroyed activity for the next start
        // to show it.
        main.pause().stop().destroy();

        main = Host.startMain();
        assertTrue(Host.row(Host.ringtones(), 4).findViewById(R.id.sb_favorite).isSelected());
        Host.click(Host.row(Host.ringtones(), 4), R.id.sb_favorite);
        main.pause().stop().destroy();

        Host.startMain();
        assertFalse(Host.row(Host.ringtones(), 4).findViewById(R.id.sb_favorite).isSelected());
    }

    @Test
    public void likeBurstTellsItsListenerWhenItEnds() {
        Host.startMain();
        XplosionView heart = Host.row(Host.ringtones(), 0).findViewById(R.id.sb_favorite);
        // A one-element array is used because the listener class can capture only effectively
        // final locals.
        boolean[] ended = {false};
        heart.likeAnimation(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        // The burst ends on the looper's clock: not at once, but within 500 ms of idling.
        assertFalse(ended[0]);
        Host.idle(500);
        assertTrue(ended[0]);
    }

    @Test
    public void searchFiltersByNameInAnyCaseAndEmptyShowsAll() {
        MainActivity main = Host.startMain().get();
        EditText search = main.findViewById(R.id.search);
        search.setText("tum");
        Host.idle(0);
        int shown = Host.ringtones().getAdapter().getItemCount();
        // "tum" must match more than five names but not all 170, and every shown name must contain
        // it, ignoring case.
        assertTrue(shown > 5 && shown < 170);
        for (int i = 0; i < shown; i++) {
            assertTrue(Host.name(Host.row(Host.ringtones(), i)).toLowerCase().contains("tum"));
        }
        search.setText("TUM");
        Host.idle(0);
        assertEquals(shown, Host.ringtones().getAdapter().getItemCount());
        search.setText("");
        Host.idle(0);
        assertEquals(170, Host.ringtones().getAdapter().getItemCount());
    }
}
