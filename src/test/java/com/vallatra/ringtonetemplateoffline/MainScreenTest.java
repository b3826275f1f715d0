/*
 * Robolectric tests of the main screen: its tab strip and pager, the liked list opened from the
 * drawer, and what each drawer entry starts. Each test starts MainActivity through Host, clicks
 * views and advances the paused main looper, then checks views and the state held by the
 * application singleton, such as its liked fragment.
 */
package com.vallatra.ringtonetemplateoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.activities.SplashActivty;
import com.vallatra.ringtonetemplateoffline.utils.SharedPreff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's pages, its drawer and the liked screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static RecyclerView liked() {
        // This is null once the liked screen is left, as the liked test checks.
        return RingtoneApplication.getInstance().likedFragment.getView().findViewById(R.id.recyclerView);
    }

    private static void drawerItem(MainActivity main, int position) {
        ListView drawer = main.findViewById(R.id.left_drawer);
        // The drawer is opened first through its toggle, then the entry's view is built from the
        // adapter so that performItemClick has a view; the position doubles as the row id.
        main.findViewById(R.id.relDrawer).performClick();
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        Host.idle(0);
    }

    @Test
    public void tabLabelsSwitchPagesAndTheShownOneStandsOut() {
        MainActivity main = Host.startMain().get();
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // The first tab is selected on start; after a tab is clicked, idling for a second lets the
        // page switch finish before the pager and tab states are read.
        assertTrue(tabs.getChildAt(0).isSelected());
        tabs.getChildAt(2).performClick();
        Host.idle(1000);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        tabs.getChildAt(1).performClick();
        Host.idle(1000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void likedScreenShowsLikesUnlikeRemovesAndMainListFollows() {
        MainActivity main = Host.startMain().get();
        // Main rows 2 and 120 are liked; the liked screen must then hold both, with row 120's
        // ringtone, the second one liked, at position 1.
        Host.click(Host.row(Host.ringtones(), 2), R.id.sb_favorite);
        Host.click(Host.row(Host.ringtones(), 120), R.id.sb_favorite);
        drawerItem(main, 0);
        assertEquals(2, liked().getAdapter().getItemCount());
        assertEquals("Akele Hum Akele Tum Akele Tum",
                Host.name(Host.row(liked(), 1)));

        // Unliking from the liked list removes the row at once, and the one that remains, main row
        // 2, does not match "akele".
        Host.click(Host.row(liked(), 1), R.id.sb_favorite);
        assertEquals(1, liked().getAdapter().getItemCount());
        EditText search = main.findViewById(R.id.search);
        search.setText("akele");
        Host.idle(0);
        assertEquals(0, liked().getAdapter().getItemCount());
        // Back closes the liked screen, and the main list then shows row 120 unliked and row 2
        // still liked.
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.idle(0);
        assertNull(RingtoneApplication.getInstance().likedFragment);
        assertFalse(Host.row(Host.ringtones(), 120).findViewById(R.id.sb_favorite).isSelected());
        assertTrue(Host.row(Host.ringtones(), 2).findViewById(R.id.sb_favorite).isSelected());

        // Typing the same text again now filters the main list, where just one ringtone matches.
        search.setText("akele");
        Host.idle(0);
        assertEquals(1, Host.ringtones().getAdapter().getItemCount());
    }

    @Test
    public void aLikedRowShowsPlayAgainOnceItsRingtoneEnds() {
        MainActivity main = Host.startMain().get();
        Host.click(Host.row(Host.ringtones(), 2), R.id.sb_favorite);
        drawerItem(main, 0);
        Host.click(Host.row(liked(), 0), R.id.iv_play);
        assertEquals(View.VISIBLE, Host.row(liked(), 0).findViewById(R.id.iv_pause).getVisibility());
        // Three seconds is the length Host.mediaPlayer gives every sound, so playback has
        // completed and the row has gone back to play.
        Host.idle(3000);
        assertEquals(View.VISIBLE, Host.row(liked(), 0).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void drawerItemsStartWhatTheyName() throws Exception {
        MainActivity main = Host.startMain().get();
        drawerItem(main, 1);
        // Each getNextStartedActivity call takes the intent that the last drawer entry started, so
        // the checks go one entry at a time.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));
        drawerItem(main, 2);
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        drawerItem(main, 3);
        assertEquals("market://search?q=pub:" + main.getString(R.string.developer_name),
                shadowOf(main).getNextStartedActivity().getDataString());
        drawerItem(main, 4);
        assertEquals(main.getString(R.string.privacy_policy), shadowOf(main).getNextStartedActivity().getDataString());
        drawerItem(main, 5);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.your_email), mail.getDataString());

        // The flag is set true first so that entry 6 can be seen to clear it: it reads false even
        // though true is the default.
        SharedPreff.setPreferenceBoolean(SharedPreff.CONCENT_SHOWED, true, main);
        ConsentInformation.getInstance(main).setConsentStatus(ConsentStatus.PERSONALIZED);
        drawerItem(main, 6);
        assertFalse(SharedPreff.getPreferenceBoolean(SharedPreff.CONCENT_SHOWED, true, main));
        // A fresh splash is built and run while google.com resolves to this machine. The hosts
        // file is emptied again before the dialog it left is checked.
        Host.online(true);
        Robolectric.buildActivity(SplashActivty.class).setup();
        Host.idle(0);
        Host.online(false);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
