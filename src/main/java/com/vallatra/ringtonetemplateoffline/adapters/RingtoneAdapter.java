/*
 * Lists ringtones in a RecyclerView with play, pause, favorite and open controls, and plays sound
 * through the static MainActivity.mediaPlayer that every adapter shares. playAudio stops and
 * releases any current player, marks only the tapped item as playing, records
 * currentPlayingPosition and starts a new player. ProgressBarUpdater then polls that player every
 * 100 ms and drives the progress bar of the row at that position. When playback completes, the
 * player is released and nulled and the position is reset to -1. Favorite toggles are written to
 * RingtoneSharedPreferences under the file name, and in favorites mode an unfavorited item is
 * removed from the list.
 */
package com.vallatra.ringtonetemplateoffline.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.activities.SetRingtoneActivity;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;
import com.vallatra.ringtonetemplateoffline.utils.RingtoneSharedPreferences;

import java.util.ArrayList;

import uk.valrilix.xplosion.XplosionView;

public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder> {

    private Context context;
    private ArrayList<RingtoneInfo> ringtoneInfoArrayList;
    /**
     * Adapter position of the row whose sound is playing, or -1 when none is; onBindViewHolder and
     * ProgressBarUpdater both compare against it.
     */
    private int currentPlayingPosition;

    /**
     * One Runnable is reused for every row; its ringtoneViewHolder field selects which row's
     * progress bar it updates.
     */
    private ProgressBarUpdater progressBarUpdater;

    private RingtoneSharedPreferences pref;

    /**
     * When true, unfavoriting removes the row, and the flag is also passed on to
     * SetRingtoneActivity.
     */
    private boolean isFromFavorite;

    public RingtoneAdapter(Context context, ArrayList<RingtoneInfo> ringtoneInfoArrayList, boolean isFromFavorite) {
        this.context = context;
        this.ringtoneInfoArrayList = ringtoneInfoArrayList;
        this.isFromFavorite = isFromFavorite;
        pref = new RingtoneSharedPreferences(context);
        currentPlayingPosition = -1;
        progressBarUpdater = new ProgressBarUpdater();

        // Stops any sound left from an earlier list so that a new adapter starts silent, with no
        // row marked playing.
        if (MainActivity.mediaPlayer != null) {
            if (MainActivity.mediaPlayer.isPlaying()) {
                MainActivity.mediaPlayer.stop();
                MainActivity.mediaPlayer.reset();
            }
        }
        // Playing flags live on the RingtoneInfo objects, so they are cleared to match the stopped
        // player.
        for (RingtoneInfo ringtoneInfo : ringtoneInfoArrayList) {
            ringtoneInfo.setPlaying(false);
        }
    }

    @NonNull
    @Override
    public RingtoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_ringtone, parent, false
        );
        return new RingtoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RingtoneViewHolder holder, int position) {
        final RingtoneInfo ringtoneInfo = ringtoneInfoArrayList.get(position);

        // A recycled holder can be bound to the playing position after scrolling, so the updater
        // moves to that holder. Any other row has the updater removed from its bar and its
        // progress reset to 0.
        if (position == currentPlayingPosition) {
            progressBarUpdater.ringtoneViewHolder = holder;
            holder.progressBar.post(progressBarUpdater);
        } else {
            holder.progressBar.removeCallbacks(progressBarUpdater);
            holder.progressBar.setProgress(0);
        }

        // Even and odd rows alternate between two progress drawables.
        if (position % 2 == 0) {
            holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress));
        } else {
            holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_2));
        }

        holder.tvRingtoneName.setText(ringtoneInfo.getName());

        if (!ringtoneInfo.isPlaying()) {
            holder.ivPlay.setVisibility(View.VISIBLE);
            holder.ivPause.setVisibility(View.GONE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivPause.setVisibility(View.VISIBLE);
        }

        if (ringtoneInfo.isFavorite()) {
            holder.sbFavorite.setSelected(true);
        }else {
            holder.sbFavorite.setSelected(false);
        }


        holder.sbFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state decides which way the toggle goes. The new value is
                // stored both on the item and in preferences under the item's file name.
                if (holder.sbFavorite.isSelected()) {
                    holder.sbFavorite.setSelected(false);
                    ringtoneInfo.setFavorite(false);
                    pref.setString(ringtoneInfo.getFileName(), false);

                    if (isFromFavorite) {
                        // In favorites mode an item that is no longer a favorite leaves the list
                        // at once.
                        remove(ringtoneInfo);
                    }
                } else {
                    holder.sbFavorite.setSelected(true);
                    ringtoneInfo.setFavorite(true);
                    pref.setString(ringtoneInfo.getFileName(), true);
                    holder.sbFavorite.likeAnimation(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ringtoneInfoArrayList.size();
    }

    private void remove(RingtoneInfo item) {
        // indexOf returns the first equal item. The item must still be in the list, since
        // remove(-1) would throw.
        int position = ringtoneInfoArrayList.indexOf(item);
        ringtoneInfoArrayList.remove(position);
        // The playing row moves up by one when a row above it goes.
        if (position < currentPlayingPosition) {
            currentPlayingPosition--;
        }
        notifyItemRemoved(position);
        // Sets an application-wide flag recording that a favorite was removed.
        RingtoneApplication.getInstance().isFvtRemoved = true;
    }

    class RingtoneViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView ivPlay;
        ImageView ivPause;
        TextView tvRingtoneName;
        XplosionView sbFavorite;

        RingtoneViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
            ivPlay = view.findViewById(R.id.iv_play);
            ivPause = view.findViewById(R.id.iv_pause);
            tvRingtoneName = view.findViewById(R.id.tv_ringtoneName);
            sbFavorite = view.findViewById(R.id.sb_favorite);

            view.findViewById(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playOpenActivity();
                }
            });

            view.findViewById(R.id.progressBar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playOpenActivity();
                }
            });

            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio();
                }
            });

            ivPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseAudio();
                }
            });

            view.setTag(view);
        }

        /**
         * Opens SetRingtoneActivity with this row's adapter position and the favorites flag, then
         * has MainActivity, reached through the application, show an interstitial.
         */
        void playOpenActivity() {
            Intent intent = new Intent(context, SetRingtoneActivity.class);
            intent.putExtra("position", getAdapterPosition());
            intent.putExtra("isFromFavorite", isFromFavorite);
            context.startActivity(intent);
            RingtoneApplication.getInstance().mainActivity.showInterstitial();
        }

        /**
         * Acts only if the item is playing: it swaps the icons, clears the flag and stops the
         * player without releasing it. notifyDataSetChanged then rebinds every row.
         */
        void pauseAudio() {
            RingtoneInfo ringtoneInfo = ringtoneInfoArrayList.get(getAdapterPosition());

            if (ringtoneInfo.isPlaying()) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                ringtoneInfo.setPlaying(false);
                ringtoneInfoArrayList.get(getAdapterPosition()).setPlaying(false);

                if (MainActivity.mediaPlayer != null) {
                    if (MainActivity.mediaPlayer.isPlaying()) {
                        MainActivity.mediaPlayer.stop();
                    }
                }
            }

            notifyDataSetChanged();
        }

        /**
         * The order matters. The old player is stopped and released and the previous row's updater
         * is cleared before startMediaPlayer replaces the static player. setMax reads the new
         * player's duration, so it must come after startMediaPlayer.
         */
        void playAudio() {
            RingtoneInfo ringtoneInfo = ringtoneInfoArrayList.get(getAdapterPosition());

            if (MainActivity.mediaPlayer != null) {
                if (MainActivity.mediaPlayer.isPlaying()) {
                    MainActivity.mediaPlayer.stop();
                    MainActivity.mediaPlayer.reset();
                }
            }

            // Items are compared by reference, so only the tapped object keeps its playing flag.
            for (int i = 0; i < ringtoneInfoArrayList.size(); i++) {
                if (ringtoneInfoArrayList.get(i) != ringtoneInfo) {
                    ringtoneInfoArrayList.get(i).setPlaying(false);
                }
            }

            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);

            ringtoneInfo.setPlaying(true);
            ringtoneInfoArrayList.get(getAdapterPosition()).setPlaying(true);
            // Set before the updater is posted, because ProgressBarUpdater keeps running only
            // while its holder's position equals this value.
            currentPlayingPosition = getAdapterPosition();

            if (MainActivity.mediaPlayer != null) {
                if (progressBarUpdater.ringtoneViewHolder != null) {
                    progressBarUpdater.ringtoneViewHolder.progressBar.removeCallbacks(progressBarUpdater);
                    progressBarUpdater.ringtoneViewHolder.progressBar.setProgress(0);
                }
                // Releases the old player whether or not it was playing above; startMediaPlayer
                // then overwrites the reference.
                MainActivity.mediaPlayer.release();
            }


            progressBarUpdater.ringtoneViewHolder = this;
            startMediaPlayer(ringtoneInfo);

            progressBar.setMax(MainActivity.mediaPlayer.getDuration());

            progressBar.post(progressBarUpdater);

            notifyDataSetChanged();
        }
    }

    /**
     * Repeats every 100 ms while a player exists and its holder is still at
     * currentPlayingPosition, copying the player's duration and current position into the bar. For
     * example, a 3000 ms tone at 1500 ms shows the bar half full. Otherwise it stops reposting
     * itself.
     */
    private class ProgressBarUpdater implements Runnable {
        RingtoneViewHolder ringtoneViewHolder;

        @Override
        public void run() {
            if (MainActivity.mediaPlayer != null &&
                    ringtoneViewHolder.getAdapterPosition() == currentPlayingPosition) {
                ringtoneViewHolder.progressBar.setMax(MainActivity.mediaPlayer.getDuration());
                ringtoneViewHolder.progressBar.setProgress(MainActivity.mediaPlayer.getCurrentPosition());
                ringtoneViewHolder.progressBar.postDelayed(this, 100);
            } else {
                ringtoneViewHolder.progressBar.removeCallbacks(progressBarUpdater);
            }
        }
    }

    private void startMediaPlayer(RingtoneInfo ringtoneInfo) {
        // MediaPlayer.create returns a player already prepared from the resource, so getDuration
        // and start can be called right after it.
        MainActivity.mediaPlayer = MediaPlayer.create(context, ringtoneInfo.getAudioResource());
        // On completion the player is released and set to null, the position is cleared to -1 and
        // the item marked idle, so the updater stops and every row shows as idle.
        MainActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // The updater's holder is set in playAudio before startMediaPlayer runs, so it
                // refers to the row that started this sound.
                progressBarUpdater.ringtoneViewHolder.progressBar.removeCallbacks(progressBarUpdater);
                progressBarUpdater.ringtoneViewHolder.progressBar.setProgress(0);

                MainActivity.mediaPlayer.release();
                MainActivity.mediaPlayer = null;
                currentPlayingPosition = -1;
                ringtoneInfo.setPlaying(false);
                notifyDataSetChanged();
            }
        });

        MainActivity.mediaPlayer.start();
    }
}
