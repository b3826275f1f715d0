/*
 * Pages through the ringtone cards of the list a row was tapped in, starting at the tapped card,
 * and installs the shown card's audio as a sound. The dialog's first three choices go to setAs,
 * which needs permission to write system settings, copies the raw audio into the media store, and
 * makes the copy the default for that type. Contact first requests the contacts permissions, then
 * on a grant opens the contact picker, and on a result saves the copy as a ringtone and writes its
 * URI into the picked contact. The active card (viewPager's current item) always decides which
 * ringtone is saved.
 */
package com.vallatra.ringtonetemplateoffline.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.adapters.ViewPagerAdapter;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Cards of the list that was tapped, opened at the tapped row, with a button that sets the shown
 * ringtone as the phone's ringtone, notification or alarm sound, or as a contact's ringtone.
 */
public class SetRingtoneActivity extends Activity {
    /**
     * One request code serves both the permission request and the contact pick, and each callback
     * checks it.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Choices 0 to 2 line up with TYPES and FOLDERS by index; Contact, at 3, has no entry there,
     * so setAs and saveRingtone are called only with 0 to 2, and the contact path passes 0.
     */
    private static final String[] CHOICES = {"Ringtone", "Notification", "Alarm", "Contact"};
    private static final int[] TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION,
            RingtoneManager.TYPE_ALARM};
    private static final String[] FOLDERS = {Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS,
            Environment.DIRECTORY_ALARMS};
    private ArrayList<RingtoneInfo> ringtones;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ringtone);
        RingtoneApplication application = RingtoneApplication.getInstance();
        // The index is read in the list that the tapped row came from: a search shows the temp lists.
        ringtones = getIntent().getBooleanExtra("isFromFavorite", false) ? application.listSongFavorite
                : application.likedFragment != null ? application.listSongFavoritetemp : application.listSongtemp;
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this, ringtones));
        // The position extra is the tapped row's index in the chosen list; when it is missing, the
        // first card opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.rfaBtn).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Set as")
                .setItems(CHOICES, (dialog, which) -> {
                    // Contact goes through onRequestPermissionsResult and then onActivityResult
                    // rather than being set here.
                    if (which == 3) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS}, PICK_CONTACT);
                    } else {
                        setAs(which);
                    }
                })
                .show());
    }

    /** Sets the shown ringtone as the system sound of CHOICES[choice], once settings may be written. */
    private void setAs(int choice) {
        // Without the write permission, the system screen for granting it opens and nothing is
        // set; the user has to choose again after granting.
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        try {
            // The URI of the newly inserted media entry becomes the default sound for the chosen
            // type.
            RingtoneManager.setActualDefaultRingtoneUri(this, TYPES[choice], saveRingtone(choice));
            Toast.makeText(this, CHOICES[choice] + " set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the ringtone", Toast.LENGTH_SHORT).show();
        }
    }

    /** Copies the shown ringtone's audio into the media store as the sound of CHOICES[choice]. */
    private Uri saveRingtone(int choice) throws IOException {
        RingtoneInfo ringtoneInfo = ringtones.get(viewPager.getCurrentItem());
        ContentValues values = new ContentValues();
        // The raw resource is copied byte for byte, and the entry is named after its resource name
        // with a .wav extension and given the wav MIME type.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneInfo.getFileName() + ".wav");
        values.put(MediaStore.MediaColumns.TITLE, ringtoneInfo.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        // For example, choice 1 files the copy under the Notifications folder. The RELATIVE_PATH
        // column and FileUtils.copy both need Android 10 (API 29) or later.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, FOLDERS[choice]);
        // Exactly one of the three flags is true for each choice from 0 to 2; the contact path
        // passes 0, so its copy is marked as a ringtone.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, choice == 0);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, choice == 1);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, choice == 2);
        // Each call inserts a new row, so setting the same ringtone twice produces two media
        // entries.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            // Both callers catch this and show the same failure toast.
            throw new IOException("The media store refused the ringtone");
        }
        // Both streams are closed whether or not the copy succeeds.
        try (InputStream in = getResources().openRawResource(ringtoneInfo.getAudioResource());
             OutputStream out = getContentResolver().openOutputStream(uri)) {
            FileUtils.copy(in, out);
        }
        return uri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends here without a message. An empty result array, as when the
        // request is interrupted, gets past this loop and is stopped by the length check below.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == PICK_CONTACT && grantResults.length > 0) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a missing result are ignored.
        if (requestCode != PICK_CONTACT || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // The copy is stored as a ringtone, and its URI string is written into the contact's
            // custom ringtone column.
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, saveRingtone(0).toString());
            // data.getData() is the URI of the contact picked from the list started by
            // ACTION_PICK.
            getContentResolver().update(data.getData(), values, null, null);
            Toast.makeText(this, "Contact ringtone set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the ringtone", Toast.LENGTH_SHORT).show();
        }
    }
}
