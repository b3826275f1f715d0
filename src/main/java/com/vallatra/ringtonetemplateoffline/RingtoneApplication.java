package com.vallatra.ringtonetemplateoffline;

import android.app.Activity;
import android.app.Application;

import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.fragments.CategoriesFragment;
import com.vallatra.ringtonetemplateoffline.fragments.LikedFragment;
import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;

import java.util.ArrayList;

/**
 * The app-wide state: the screens that are showing and the ringtone lists they share.
 */
public class RingtoneApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static RingtoneApplication instance;

    /**
     * Screens register themselves here. While likedFragment is non-null, MainActivity sends every
     * search to the liked screen.
     */
    public RingtoneFragment ringtoneFragment;
    public CategoriesFragment categoriesFragment;
    public LikedFragment likedFragment;
    public MainActivity mainActivity;
    public ArrayList<RingtoneInfo> listSong = new ArrayList<>();
    /**
     * The temp lists hold what a search shows, and SetRingtoneActivity reads the tapped index in
     * them.
     */
    public ArrayList<RingtoneInfo> listSongtemp = new ArrayList<>();
    public ArrayList<RingtoneInfo> listSongFavorite = new ArrayList<>();
    public ArrayList<RingtoneInfo> listSongFavoritetemp = new ArrayList<>();
    /**
     * MainActivity.showRingtonePage reloads the ringtone page while this is set, then clears it.
     */
    public boolean isFvtRemoved;

    public static RingtoneApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * No ad network is part of this build, so there is never an app-open ad to show: this hands
     * over at once.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        // The listener runs at once, on the caller's thread, before this method returns.
        onShowAdCompleteListener.onShowAdComplete();
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
