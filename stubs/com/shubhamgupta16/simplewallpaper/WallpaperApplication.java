/*
 * Stand-in for the wallpaper library and its server, which are not part of this build: the
 * category load finds no categories and calls back at once.
 */
package com.shubhamgupta16.simplewallpaper;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class WallpaperApplication {

    public static DataService getDataService(Application application) {
        return new DataService();
    }

    public static class DataService {
        public void setupCategories(Runnable onLoaded) {
            new Handler(Looper.getMainLooper()).post(onLoaded);
        }
    }
}
