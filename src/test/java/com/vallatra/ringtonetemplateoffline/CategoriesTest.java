/*
 * Robolectric tests of the categories page and the category screens its tiles open. openTile
 * switches to the categories tab, checks that there are nine tiles, clicks a tile, and takes the
 * RingtoneActivity it started. The tests check each screen's title, row counts and search
 * filtering, and that returning to the main screen puts the full 170-item list back and lets its
 * search work.
 */
package com.vallatra.ringtonetemplateoffline;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.activities.RingtoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The categories page and the category screen that its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * Both screens place their list inside fragment_container, so one lookup serves either
     * activity.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.fragment_container).findViewById(R.id.recyclerView);
    }

    /** Opens the tile's category screen from the categories page of the main screen. */
    private static ActivityController<RingtoneActivity> openTile(MainActivity main, int tile) {
        ((android.view.ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // Idling lets the page switch finish and the categories fragment create its view before
        // its tiles are read.
        Host.idle(1000);
        RecyclerView tiles = RingtoneApplication.getInstance().categoriesFragment.getView().findViewById(R.id.recyclerView);
        assertEquals(9, tiles.getAdapter().getItemCount());
        Host.click(Host.row(tiles, tile), R.id.relativeLayout);
        return Host.open(main, RingtoneActivity.class);
    }

    @Test
    public void tileOpensItsTitledRangeSearchFiltersAndBackRestoresTheMainList() {
        ActivityController<MainActivity> main = Host.startMain();
        // Tile 1 is the second category, whose screen is titled "90s Ringtone" and lists 53 rows.
        ActivityController<RingtoneActivity> category = openTile(main.get(), 1);
        main.pause().stop();
        RingtoneActivity screen = category.get();
        assertEquals("90s Ringtone", ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(53, list(screen).getAdapter().getItemCount());
        assertEquals("Aaj Kahna Zaroori Hai",
                Host.name(Host.row(list(screen), 0)));

        ((EditText) screen.findViewById(R.id.search)).setText("karan arjun");
        Host.idle(0);
        // Typing "karan arjun" narrows the 53 rows to 10.
        assertEquals(10, list(screen).getAdapter().getItemCount());

        // This order follows a back press: the category screen pauses, the main screen comes to
        // the front, and then the category screen stops and is destroyed.
        category.pause();
        main.restart().start().resume();
        category.stop().destroy();
        Host.idle(0);
        // The shared list has the main list's full 170 entries again instead of the category's
        // range.
        assertEquals(170, RingtoneApplication.getInstance().listSong.size());
        ((EditText) main.get().findViewById(R.id.search)).setText("tum");
        Host.idle(0);
        // ViewPager2's FragmentStateAdapter tags its page fragments with "f" plus the item id,
        // which by default is the position, so "f0" is the ringtone page.
        RecyclerView ringtones = main.get().getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recyclerView);
        assertEquals(16, ringtones.getAdapter().getItemCount());
    }

    @Test
    public void firstTileListsTheFirst84() {
        // Tile 0's screen lists 84 ringtones.
        ActivityController<RingtoneActivity> category = openTile(Host.startMain().get(), 0);
        assertEquals(84, list(category.get()).getAdapter().getItemCount());
    }
}
