/*
 * Helpers shared by the Robolectric tests: they start MainActivity on a paused main looper, find
 * and click ringtone rows, follow started activities, and fake what a device supplies. startMain
 * calls mediaPlayer before building the activity, and most helpers end in idle(0), so work that a
 * click or setup posted has run before a test checks views. MediaStoreProvider answers media store
 * inserts and file opens and keeps the written bytes in a temp folder, so tests can read them
 * back.
 */
package com.vallatra.ringtonetemplateoffline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.vallatra.ringtonetemplateoffline.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The host's part that the tests share: what a device gives the app, and a user's steps. */
final class Host {
    private Host() {
    }

    /** Points google.com at this machine, or takes it away, through the hosts file the build names. */
    static void online(boolean online) throws IOException {
        // The build must set jdk.net.hosts.file, or Path.of gets null and throws. With it set, the
        // JDK resolves names only from that file, so an empty file leaves google.com unresolvable.
        Path hosts = Path.of(System.getProperty("jdk.net.hosts.file"));
        Files.createDirectories(hosts.getParent());
        Files.writeString(hosts, online ? "127.0.0.1 google.com\n" : "");
    }

    /** A device's media player knows each sound's length: every one lasts three seconds here. */
    static void mediaPlayer() {
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, so prepare completes
        // at once and playback completes after three seconds of idling.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Drops a player that an earlier test left in the static field, since the field outlives
        // each activity.
        MainActivity.mediaPlayer = null;
    }

    static ActivityController<MainActivity> startMain() {
        mediaPlayer();
        // Picasso's provider is set up before the activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return main;
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Takes, and so removes, the next intent the activity started; if there is none it is
        // null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        // The new activity is built with that intent, so its extras reach it.
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        idle(0);
        return next;
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs what falls due; 0 runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The ringtone list of the main screen's first page. */
    static RecyclerView ringtones() {
        return RingtoneApplication.getInstance().ringtoneFragment.getView().findViewById(R.id.recyclerView);
    }

    /** The ringtone name that a row shows. */
    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_ringtoneName)).getText().toString();
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Off screen the list has no size, so it is scrolled, measured and laid out at 480 by 800
        // by hand; without that no view holder is bound, and the last line gets null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle(0);
    }

    /** A device's media store: it keeps each inserted sound in a file, with its MIME type. */
    public static class MediaStoreProvider extends ContentProvider {
        private final Map<Uri, String> types = new HashMap<>();
        private File dir;

        static MediaStoreProvider install() {
            return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            try {
                dir = Files.createTempDirectory("media").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri item = ContentUris.withAppendedId(uri, types.size() + 1);
            types.put(item, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            return item;
        }

        @Override
        public String getType(Uri uri) {
            return types.get(uri);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The item's file is named by its id in the temp folder; mode "w" creates it, while
            // reading an id that was never written throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }

        byte[] read(Uri uri) throws IOException {
            return Files.readAllBytes(new File(dir, uri.getLastPathSegment()).toPath());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
