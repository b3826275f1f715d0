/*
 * Robolectric tests of the start through the splash screen. Offline, the splash shows its title,
 * starts MainActivity after the expected delay and finishes, shows no dialog, and stores no
 * consent. Online on a first start, a consent form appears; choosing non-personalised ads stores
 * both flags, and a second start shows no new form. Network state is switched through the Host
 * helper and reset after each test.
 */
package com.vallatra.ringtonetemplateoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.activities.SplashActivty;
import com.vallatra.ringtonetemplateoffline.utils.SharedPreff;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start through the splash, and the consent prompt. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Resetting to offline keeps a test that went online from affecting the next one.
     */
    @After
    public void offline() throws Exception {
        Host.online(false);
    }

    /**
     * Nothing is started after the first idle, and MainActivity is started with the splash
     * finishing after 100 more, which pins the hand-over between those two points.
     */
    private static void assertOpensMainAfterSplash(SplashActivty splash) {
        Host.idle(4400);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.idle(100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartShowsSplashThenMainActivityWithNothingStored() throws Exception {
        Host.online(false);
        SplashActivty splash = Robolectric.buildActivity(SplashActivty.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The title is the first child of the first view inside the content frame.
        assertEquals("Ringtones", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        assertOpensMainAfterSplash(splash);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(SharedPreff.getPreferenceBoolean(SharedPreff.CONCENT_SHOWED, false, splash));
    }

    @Test
    public void firstOnlineStartAsksConsentOnceAndStoresTheChoice() throws Exception {
        Host.online(true);
        SplashActivty splash = Robolectric.buildActivity(SplashActivty.class).setup().get();
        Host.idle(0);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals("Non-personalised ads", shadowOf(form).getItems()[1].toString());
        shadowOf(form).clickOnItem(1);
        assertTrue(SharedPreff.getPreferenceBoolean(SharedPreff.CONCENT_SHOWED, false, splash));
        // Reading with a default of true means a false result shows that false was actually
        // stored.
        assertFalse(SharedPreff.getPreferenceBoolean(SharedPreff.IS_PEROSNOLIZED, true, splash));
        assertOpensMainAfterSplash(splash);

        SplashActivty next = Robolectric.buildActivity(SplashActivty.class).setup().get();
        Host.idle(0);
        // The latest dialog is still the first form, so the second start showed no new one.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertOpensMainAfterSplash(next);
    }
}
