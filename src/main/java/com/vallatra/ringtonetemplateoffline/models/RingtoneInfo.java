package com.vallatra.ringtonetemplateoffline.models;

/**
 * One ringtone of the list: its shown name, the raw resource's name (the key of its liked flag),
 * the raw resource id, and whether it is playing or liked.
 */
public class RingtoneInfo {
    private String name;
    /**
     * The key of this ringtone's liked flag in RingtoneSharedPreferences.
     */
    private String fileName;
    private int audioResource;
    /**
     * Starts false and changes only through setPlaying.
     */
    private boolean playing;
    private boolean favorite;

    public RingtoneInfo(String name, String fileName, int audioResource, boolean favorite) {
        this.name = name;
        this.fileName = fileName;
        this.audioResource = audioResource;
        this.favorite = favorite;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public int getAudioResource() {
        return audioResource;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changes only this object. The stored flag is written separately through
     * RingtoneSharedPreferences.setString.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
