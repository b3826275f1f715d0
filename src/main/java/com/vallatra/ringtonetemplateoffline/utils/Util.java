package com.vallatra.ringtonetemplateoffline.utils;

import android.content.Context;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Util {

    /**
     * The ringtones at indexes start to end, both included, of R.raw's fields in name order (the
     * order of their ids), each with a readable name and its stored liked flag.
     */
    public ArrayList<RingtoneInfo> getAllSong(Context context, int start, int end) {
        // getFields returns fields in no set order. Sorting by name keeps each index pointing at
        // the same ringtone.
        Field[] fields = R.raw.class.getFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        RingtoneSharedPreferences preferences = new RingtoneSharedPreferences(context);
        ArrayList<RingtoneInfo> songs = new ArrayList<>();
        // end is included. An end past the last field throws, and a start greater than end gives
        // an empty list.
        for (int i = start; i <= end; i++) {
            String fileName = fields[i].getName();
            try {
                // The R.raw fields are static, so the int is read with a null target.
                songs.add(new RingtoneInfo(readableName(fileName), fileName, fields[i].getInt(null),
                        preferences.getString(fileName)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return songs;
    }

    /** "a_dil___ek_villain_returns" becomes "Dil - Ek Villain Returns". */
    private static String readableName(String fileName) {
        // "b_tum__hi" becomes "tum  hi", then splitting on runs of spaces gives "Tum Hi".
        String[] words = fileName.replaceFirst("^[a-z]_", "").replace("___", " - ")
                .replace('_', ' ').trim().split(" +");
        StringBuilder name = new StringBuilder();
        for (String word : words) {
            // Only the first letter of each word is upper-cased, and the rest is kept as is.
            name.append(name.length() == 0 ? "" : " ")
                    .append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }
}
