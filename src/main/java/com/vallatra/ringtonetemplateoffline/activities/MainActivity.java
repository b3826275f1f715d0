/*
 * Sets up the main screen and keeps the shared RingtoneApplication state pointing at whichever
 * screen should receive searches and taps. Three pages sit in a ViewPager2, and the tab row's
 * children switch pages and follow the selected one. Typed search text goes to the liked screen
 * while one is registered in the application, and otherwise to page 0. Drawer rows open the liked
 * screen on the back stack, start outside intents, or reset consent. Each resume, and each time
 * the back stack empties, calls showRingtonePage, which registers page 0 again and reloads it when
 * something else has taken over.
 */
package com.vallatra.ringtonetemplateoffline.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.adapters.DrawerItemCustomAdapter;
import com.vallatra.ringtonetemplateoffline.adapters.PagerAdapter;
import com.vallatra.ringtonetemplateoffline.fragments.LikedFragment;
import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;
import com.vallatra.ringtonetemplateoffline.models.DataModel;
import com.vallatra.ringtonetemplateoffline.utils.SharedPreff;

/**
 * Main screen: ringtones, categories and wallpapers pages under their tab labels, the search box
 * in the toolbar, and the drawer.
 */
public class MainActivity extends FragmentActivity {
    public static volatile MediaPlayer mediaPlayer;
    private PagerAdapter pagerAdapter;
    private DrawerLayout drawerLayout;
    private ListView leftDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RingtoneApplication.getInstance().mainActivity = this;

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // The adapter creates pages lazily, so getFragment(0) can return null until page 0 exists;
        // the search watcher and showRingtonePage both check for that.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle(), 3);
        viewPager.setAdapter(pagerAdapter);
        ViewGroup tabLayout = findViewById(R.id.tabLayout);
        // Tab child i opens page i, so the layout's child order has to match the adapter's page
        // order; the categories tests reach categories by clicking child 1.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // A copy is needed because the loop variable i is not effectively final and cannot be
            // captured by the lambda.
            final int page = i;
            tabLayout.getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one tab is marked selected, the one at the new position, including after
                // a swipe rather than a tab click.
                for (int i = 0; i < tabLayout.getChildCount(); i++) {
                    tabLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RingtoneApplication application = RingtoneApplication.getInstance();
                Fragment ringtonePage = pagerAdapter.getFragment(0);
                // A registered liked screen takes priority over page 0; with neither one present,
                // the typed text is dropped.
                if (application.likedFragment != null) {
                    application.likedFragment.searhAction(s.toString());
                } else if (ringtonePage != null) {
                    ((RingtoneFragment) ringtonePage).searhAction(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);
        findViewById(R.id.relDrawer).setOnClickListener(v -> drawerLayout.openDrawer(leftDrawer));
        String[] names = getResources().getStringArray(R.array.navigation_drawer_items_array);
        // Icon i belongs to drawer name i, so the string array must list its items in this order
        // and have at most seven entries, or icons[i] goes out of range.
        int[] icons = {R.drawable.heart, R.drawable.ic_nav_share, R.drawable.ic_nav_rate, R.drawable.ic_nave_more_app,
                R.drawable.ic_nav_privacy, R.drawable.ic_nav_contactus, R.drawable.ic_nav_gdpr};
        DataModel[] items = new DataModel[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = new DataModel(icons[i], names[i]);
        }
        leftDrawer.setAdapter(new DrawerItemCustomAdapter(this, R.layout.nav_list_view_item_row, items));
        leftDrawer.setOnItemClickListener((parent, view, position, id) -> onDrawerItem(position));

        // Only an empty back stack counts, for example after back closes the liked screen that
        // drawer row 0 added.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                showRingtonePage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including back from a category screen or from the
        // card screen.
        showRingtonePage();
    }

    /**
     * Makes the main ringtone page the one that searches and taps act on again, reloaded with
     * current hearts, after a category screen took the shared list over or the liked screen
     * removed a favourite.
     */
    private void showRingtonePage() {
        RingtoneApplication application = RingtoneApplication.getInstance();
        Fragment ringtonePage = pagerAdapter.getFragment(0);
        // A reload happens only when page 0 is not the registered fragment or a favourite was
        // removed; otherwise resuming leaves the list as it is.
        if (ringtonePage != null && (application.ringtoneFragment != ringtonePage || application.isFvtRemoved)) {
            application.ringtoneFragment = (RingtoneFragment) ringtonePage;
            // The flag is cleared before the reload, so the next resume does not reload again for
            // the same removal.
            application.isFvtRemoved = false;
            ((RingtoneFragment) ringtonePage).setAdapter();
        }
    }

    private void onDrawerItem(int position) {
        drawerLayout.closeDrawer(leftDrawer);
        // Positions follow the drawer's string array: 0 liked, 1 share, 2 rate, 3 more apps, 4
        // privacy, 5 contact, 6 consent.
        switch (position) {
            case 0:
                // Adding the liked screen to the back stack lets back remove it, which fires the
                // listener registered in onCreate.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, new LikedFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case 1:
                startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
            case 2:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case 3:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:" + getString(R.string.developer_name))));
                break;
            case 4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy))));
                break;
            case 5:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.your_email))));
                break;
            case 6:
                // Clearing the shown flag and setting the consent status to unknown makes the next
                // online start show the consent form again.
                SharedPreff.setPreferenceBoolean(SharedPreff.CONCENT_SHOWED, false, this);
                ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.UNKNOWN);
                Toast.makeText(this, "Consent will be asked on the next start", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /** No ad network is part of this build, so there is no interstitial to show. */
    public void showInterstitial() {
    }
}
