/*
 * Builds one pager page per ringtone, each with a title, play and pause icons and a progress bar,
 * and drives all sound through the single MediaPlayer held in MainActivity.mediaPlayer, which
 * every page shares. A play tap stops whatever is sounding, clears the playing flag on every other
 * entry and calls playAudio. playAudio swaps in a new player and starts a background thread that
 * moves that page's progress bar until the player stops or is replaced. A pause tap stops the
 * shared player only while this page's entry is flagged as playing, and the completion listener
 * clears every entry's flag when a sound ends.
 */
package com.vallatra.ringtonetemplateoffline.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is stored as given, so the playing flags set here land on the caller's own
     * entries.
     */
    private List<RingtoneInfo> ringtoneInfos;
    private Context context;
    private LayoutInflater inflater;

    public ViewPagerAdapter(Context context, ArrayList<RingtoneInfo> ringtoneInfos) {
        this.ringtoneInfos = ringtoneInfos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ringtoneInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so a page matches only the
        // object it was created for.
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Not attached here because addView below attaches it; attaching twice would throw.
        final View page = inflater.inflate(R.layout.itm_viewpager, container, false);
        ImageView ivPlay = page.findViewById(R.id.iv_play);
        ImageView ivPause = page.findViewById(R.id.iv_pause);
        ProgressBar progressBar = page.findViewById(R.id.progressBar);
        TextView tvTitle = page.findViewById(R.id.tvTitle);

        // Captured for both listeners, so a tap acts on the entry that was at this position when
        // the page was built.
        RingtoneInfo ringtoneInfo = ringtoneInfos.get(position);

        tvTitle.setText(ringtoneInfos.get(position).getName());

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers the first tap, before any player has been created.
                if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                    MainActivity.mediaPlayer.stop();
                    MainActivity.mediaPlayer.reset();
                }
                /*Marking every other ringtone as not playing so that none of them interferes with
                * the ringtone about to be played*/
                for (int i = 0; i < ringtoneInfos.size(); i++) {
                    // Compared by reference, so only the exact entry of this page keeps its flag.
                    if (ringtoneInfos.get(i) != ringtoneInfo) {
                        ringtoneInfos.get(i).setPlaying(false);
                    }
                }
                // Playback is started before the icons swap, so the pause icon appears once the
                // new player is running.
                playAudio(context, ringtoneInfo.getAudioResource(), progressBar);
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
                ringtoneInfo.setPlaying(true);
                ringtoneInfos.get(position).setPlaying(true);
                notifyDataSetChanged();
            }
        });
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pages are not rebound when another page plays or the sound ends, so the tap
                // always shows play again, and stops the sound only while it is this page's.
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                if (ringtoneInfo.isPlaying()) {
                    ringtoneInfo.setPlaying(false);
                    ringtoneInfos.get(position).setPlaying(false);
                    if (MainActivity.mediaPlayer.isPlaying()) {
                        MainActivity.mediaPlayer.stop();
                        MainActivity.mediaPlayer.reset();
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Every page gets its own copy of the progress drawable, so bars on different pages do not
        // share drawn state.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_3));

        // The tag lets other code find a page by its position.
        page.setTag(position);
        // Index 0 puts the page first among the container's children.
        container.addView(page, 0);
        return page;
    }

    /**
     * Any running playback is stopped before a new player replaces the shared reference, and the
     * old instance is released once it is no longer the shared one.
     */
    private void playAudio(Context context, int ringtoneResource, ProgressBar progressBar) {
        if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
            MainActivity.mediaPlayer.stop();
            MainActivity.mediaPlayer.reset();
        }
        MediaPlayer oldPlayer = MainActivity.mediaPlayer;
        // MediaPlayer.create returns an already prepared player, which is why start can follow
        // without a prepare call.
        MainActivity.mediaPlayer = MediaPlayer.create(context, ringtoneResource);
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        // The listener clears every flag, so after a sound ends no page counts as playing.
        MainActivity.mediaPlayer.setOnCompletionListener(playCompletionListener);
        MainActivity.mediaPlayer.start();
        // The thread is tied to the player just created and stops by itself once a later call
        // replaces it.
        createProgressParentThread(progressBar);
    }

    /*Listener Which is called whenever the ringtone has completed its palying*/
    private MediaPlayer.OnCompletionListener playCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            for (int i = 0; i < ringtoneInfos.size(); i++) {
                ringtoneInfos.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    };


    /*This is the thread which Handles the progress bar hide and progress*/
    private void createProgressParentThread(final ProgressBar progressBar) {
        // Captured once so the loops can tell when the shared field has moved on to another
        // player.
        final MediaPlayer player = MainActivity.mediaPlayer;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // Runs on a plain background thread and follows only the player it was started
                // for: it ends once that player stops or another one replaces it.
                while (player == MainActivity.mediaPlayer && player.isPlaying()) {
                    // Holds the latest playback position in milliseconds, compared against the
                    // duration to end the inner loop.
                    int i = 0;
                    try {
                        // getDuration is in milliseconds, so the bar's maximum and progress share
                        // one unit; for a 30000 ms sound the bar fills over about 150 polls of 200
                        // ms.
                        final int duration = player.getDuration();
                        progressBar.setMax(duration);
                        progressBar.setIndeterminate(false);
                        // Ends when the player stops, is replaced, or its position reaches the
                        // duration, which sends control back to the outer loop's checks.
                        while (player == MainActivity.mediaPlayer && player.isPlaying() && i < duration) {
                            try {
                                Thread.sleep(200);
                                i = player.getCurrentPosition();
                                progressBar.setProgress(i);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                // Calls on a player that has since been released throw
                                // IllegalStateException; catching here keeps the thread alive
                                // until the loop condition ends it.
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Resets the bar once its player has stopped or been replaced, so a finished page
                // does not show a stale position.
                if (player != MainActivity.mediaPlayer || !player.isPlaying()) {
                    try {
                        progressBar.setProgress(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(run).start();
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no pager state, and restoreState below ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
