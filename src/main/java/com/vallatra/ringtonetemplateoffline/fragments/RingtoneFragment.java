/*
 * Shows a range of bundled ringtones as a vertical list where each row can be previewed, marked as
 * a favorite, or opened in a detail screen. newInstance stores the range in the arguments, and
 * onViewCreated registers the fragment on the application singleton before calling setAdapter,
 * which loads the songs into the shared listSong. searhAction filters listSong into listSongtemp
 * and swaps in a new adapter. Previews go through the static mediaPlayer owned by MainActivity. A
 * single ProgressBarUpdater per adapter reposts itself on the playing row's progress bar so that
 * bar follows playback.
 */
package com.vallatra.ringtonetemplateoffline.fragments;

import static com.vallatra.ringtonetemplateoffline.activities.MainActivity.mediaPlayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.activities.SetRingtoneActivity;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;
import com.vallatra.ringtonetemplateoffline.utils.FirebaseLogs;
import com.vallatra.ringtonetemplateoffline.utils.RingtoneSharedPreferences;
import com.vallatra.ringtonetemplateoffline.utils.Util;

import java.util.ArrayList;

import uk.valrilix.xplosion.XplosionView;

public class RingtoneFragment extends Fragment {

    private static final String TAG = "RingtoneFragment";
    RingtoneAdapter1 ringtoneAdapter1;
    RecyclerView recyclerView;
    private ArrayList<NativeAd> nativeAdList;
    private ArrayList<Integer> adPositionList;


    @Override
    public void onDestroy() {

        // Clears the reference published in onViewCreated, so the application instance does not
        // keep pointing at a destroyed fragment.
        RingtoneApplication.getInstance().ringtoneFragment = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        // The list is only looked up here, and it is configured in onViewCreated once the view
        // exists.
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes this fragment reachable through the application instance until onDestroy sets the
        // field back to null.
        RingtoneApplication.getInstance().ringtoneFragment = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        setAdapter();
    }

    /**
     * Example: the key "Bell" matches "Doorbell" because both sides are lowercased. An empty key
     * has length 0 and every name contains "", so every song is copied. Names shorter than the key
     * cannot contain it, and the length test skips them before the lowercase comparison.
     */
    public void searhAction(String key) {
        int textLength = key.length();

        // A fresh list is needed because setAdapter makes listSongtemp the same object as
        // listSong, so adding matches in place would grow listSong itself.
        RingtoneApplication.getInstance().listSongtemp = new ArrayList<RingtoneInfo>();

        for (RingtoneInfo normalRingtone : RingtoneApplication.getInstance().listSong) {
            if (textLength <= normalRingtone.getName().length()) {
                if (normalRingtone.getName().toLowerCase().contains(key.toLowerCase())) {
                    RingtoneApplication.getInstance().listSongtemp.add(normalRingtone);
                }
            }
        }
        // The new adapter is not stored in ringtoneAdapter1, and its constructor stops any running
        // preview.
        recyclerView.setAdapter(new RingtoneAdapter1(getActivity(), RingtoneApplication.getInstance().listSongtemp, false));
    }


    /**
     * Reads the range stored by newInstance and uses -1 when it is absent. Any
     * exception, including missing arguments, is swallowed, which leaves the list without an
     * adapter.
     */
    public void setAdapter() {
        try {
            int start = getArguments().getInt("START", -1);
            int end = getArguments().getInt("END", -1);
            // After the next line, listSong and listSongtemp refer to one list object until a
            // search replaces listSongtemp.
            RingtoneApplication.getInstance().listSong = new Util().getAllSong(getActivity(), start, end);
            RingtoneApplication.getInstance().listSongtemp = RingtoneApplication.getInstance().listSong;
            // isFromFavorite is false here, so unliking a row updates preferences but never
            // removes the row.
            ringtoneAdapter1 = new RingtoneAdapter1(getActivity(), RingtoneApplication.getInstance().listSong, false);
            recyclerView.setAdapter(ringtoneAdapter1);
        } catch (Exception e) {

        }

    }

    /**
     * The range's first index is stored under "START" and its last under "END". setAdapter reads
     * the same keys.
     */
    public static RingtoneFragment newInstance(int start, int end) {
        Bundle args = new Bundle();
        args.putInt("START", start);
        args.putInt("END", end);
        RingtoneFragment fragment = new RingtoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds each ringtone to a row with a name, a play/pause pair, a favorite toggle and a
     * progress bar. All rows share the static player and one updater, and currentPlayingPosition
     * is the index of the previewing row or -1 when no row is previewing.
     */
    public class RingtoneAdapter1 extends RecyclerView.Adapter<RingtoneAdapter1.RingtoneViewHolder> {

        private Context context;
        private ArrayList<RingtoneInfo> ringtoneInfoArrayList;
        private boolean isFromFavorite;
        private RingtoneSharedPreferences pref;
        /**
         * onBindViewHolder compares each bound position with this value to decide which row's
         * progress bar is driven by the updater.
         */
        private int currentPlayingPosition;
        /**
         * There is one instance per adapter, and it is pointed at whichever holder currently shows
         * the playing row because RecyclerView recycles holders.
         */
        private ProgressBarUpdater progressBarUpdater;

        public RingtoneAdapter1(Context context, ArrayList<RingtoneInfo> ringtoneInfoArrayList, boolean isFromFavorite) {
            this.context = context;
            this.ringtoneInfoArrayList = ringtoneInfoArrayList;
            this.isFromFavorite = isFromFavorite;
            // Favorite flags are persisted under each ringtone's file name.
            pref = new RingtoneSharedPreferences(context);
            currentPlayingPosition = -1;
            progressBarUpdater = new ProgressBarUpdater();
            // Building a new adapter, for example on each search, stops any current preview, so
            // no row of the new list is marked playing. currentPlayingPosition starts at -1 and so
            // refers to no row in the new list.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            for (RingtoneInfo ringtoneInfo : ringtoneInfoArrayList) {
                ringtoneInfo.setPlaying(false);
            }
        }

        /**
         * The position is an index into this adapter's list, so after a search it counts rows of
         * the filtered list and not of listSong. The interstitial is requested only when both the
         * application instance and its mainActivity are present.
         */
        void playOpenActivity(final int position) {
            Intent intent = new Intent(context, SetRingtoneActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("isFromFavorite", isFromFavorite);
            context.startActivity(intent);
            if (RingtoneApplication.getInstance() != null && RingtoneApplication.getInstance().mainActivity != null) {
                RingtoneApplication.getInstance().mainActivity.showInterstitial();
            }
        }

        /**
         * Order matters here. The current playback is stopped, the other rows' flags are cleared,
         * the old player is released, and the updater is retargeted before startMediaPlayer
         * overwrites the shared player reference.
         */
        void playAudio(int position, RingtoneViewHolder ringtoneViewHolder) {
            final RingtoneInfo ringtoneInfo = ringtoneInfoArrayList.get(position);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            for (int i = 0; i < ringtoneInfoArrayList.size(); i++) {
                if (ringtoneInfoArrayList.get(i) != ringtoneInfo) {
                    ringtoneInfoArrayList.get(i).setPlaying(false);
                }
            }
            ringtoneInfo.setPlaying(true);
            ringtoneInfoArrayList.get(position).setPlaying(true);
            currentPlayingPosition = position;
            if (mediaPlayer != null) {
                // The previously tracked row stops polling and its bar returns to 0 before the
                // updater moves to the new holder.
                if (progressBarUpdater.ringtoneViewHolder != null) {
                    progressBarUpdater.ringtoneViewHolder.progressBar.removeCallbacks(progressBarUpdater);
                    progressBarUpdater.ringtoneViewHolder.progressBar.setProgress(0);
                }
                // Release runs whenever a player exists, even a stopped one, because the reference
                // is replaced right after.
                mediaPlayer.release();
            }

            progressBarUpdater.ringtoneViewHolder = ringtoneViewHolder;
            progressBarUpdater.pos(position);
            startMediaPlayer(ringtoneInfo);
            // Rebinding every row turns the other rows back to their play icon, and it posts the
            // updater for the row at currentPlayingPosition.
            notifyDataSetChanged();
        }

        /**
         * The player is stopped rather than paused. A later tap on play goes through playAudio,
         * which builds a new player, so the preview restarts from the beginning.
         */
        void pauseAudio(int position) {
            final RingtoneInfo ringtoneInfo = ringtoneInfoArrayList.get(position);
            if (ringtoneInfo.isPlaying()) {
                ringtoneInfo.setPlaying(false);
                ringtoneInfoArrayList.get(position).setPlaying(false);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
            notifyDataSetChanged();
        }


        @Override
        public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ringtone, parent, false);
            return new RingtoneViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RingtoneViewHolder holder, final int position) {

            final RingtoneInfo ringtoneInfo = ringtoneInfoArrayList.get(position);
            // A recycled holder that now shows a non-playing row has its pending updater callbacks
            // removed and its progress zeroed, so it does not show another row's progress.
            if (position == currentPlayingPosition) {
                progressBarUpdater.ringtoneViewHolder = holder;
                holder.progressBar.post(progressBarUpdater);
            } else {
                holder.progressBar.removeCallbacks(progressBarUpdater);
                holder.progressBar.setProgress(0);
            }
            // Rows alternate drawables by parity. For example, position 3 gives 3 % 2 = 1, so that
            // row uses bg_progress_2.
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
            } else {
                holder.sbFavorite.setSelected(false);
            }


            // The toggle reads the view's selected state rather than ringtoneInfo.isFavorite, then
            // updates the model and preferences to match. On the favorites list, unliking also
            // drops the row.
            holder.sbFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.sbFavorite.isSelected()) {
                        holder.sbFavorite.setSelected(false);
                        FirebaseLogs.logPlainEvent(view.getContext(), "unliked_ringtone");
                        ringtoneInfo.setFavorite(false);
                        pref.setString(ringtoneInfo.getFileName(), false);
                        if (isFromFavorite) {
                            remove(ringtoneInfo);
                        }
                    } else {
                        holder.sbFavorite.setSelected(true);
                        FirebaseLogs.logPlainEvent(view.getContext(), "liked_ringtone");
                        ringtoneInfo.setFavorite(true);
                        pref.setString(ringtoneInfo.getFileName(), true);
                        // The listener only calls super, so nothing extra happens when the like
                        // animation ends.
                        holder.sbFavorite.likeAnimation(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                    }
                }
            });

            // Tapping the row body and tapping the progress bar both lead to the same detail
            // screen.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playOpenActivity(position);
                }
            });
            holder.progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playOpenActivity(position);
                }
            });
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio(position, holder);
                    holder.ivPlay.setVisibility(View.GONE);
                    holder.ivPause.setVisibility(View.VISIBLE);
                    // The maximum comes from the player that playAudio just created, and each
                    // updater run sets it again.
                    holder.progressBar.setMax(mediaPlayer.getDuration());
                    holder.progressBar.post(progressBarUpdater);
                }
            });
            holder.ivPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseAudio(position);
                    holder.ivPlay.setVisibility(View.VISIBLE);
                    holder.ivPause.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ringtoneInfoArrayList.size();
        }

        /**
         * indexOf relies on RingtoneInfo equality. If the item is absent it returns -1, and
         * remove(-1) throws IndexOutOfBoundsException. notifyItemRemoved animates only that row
         * instead of rebinding the whole list.
         */
        private void remove(RingtoneInfo ringtoneInfo) {
            int position = ringtoneInfoArrayList.indexOf(ringtoneInfo);
            ringtoneInfoArrayList.remove(position);
            notifyItemRemoved(position);
        }

        private void startMediaPlayer(RingtoneInfo ringtoneInfo) {
            mediaPlayer = MediaPlayer.create(context, ringtoneInfo.getAudioResource());
            // When a preview ends on its own, the player is released and the shared reference is
            // set to null, so playAudio's null checks skip the release. Setting
            // currentPlayingPosition to -1 makes the following rebind zero every bar.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    progressBarUpdater.ringtoneViewHolder.progressBar.removeCallbacks(progressBarUpdater);
                    progressBarUpdater.ringtoneViewHolder.progressBar.setProgress(0);
                    mediaPlayer.release();
                    mediaPlayer = null;
                    currentPlayingPosition = -1;
                    // The row shows play again once the preview has ended.
                    ringtoneInfo.setPlaying(false);
                    notifyDataSetChanged();
                }
            });
            mediaPlayer.start();
        }

        class RingtoneViewHolder extends RecyclerView.ViewHolder {

            ProgressBar progressBar; // Progress bar to show audio playing progress
            ImageView ivPlay, ivPause; // ImageView for play and pause button
            TextView tvRingtoneName; // TextView to show ringtone name
            XplosionView sbFavorite; // Toggle button for marking ringtone as favorite
            RelativeLayout relativeLayout;

            RingtoneViewHolder(View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressBar);
                ivPlay = itemView.findViewById(R.id.iv_play);
                ivPause = itemView.findViewById(R.id.iv_pause);
                tvRingtoneName = itemView.findViewById(R.id.tv_ringtoneName);
                sbFavorite = itemView.findViewById(R.id.sb_favorite);
                relativeLayout = itemView.findViewById(R.id.relativeLayout);
                itemView.setTag(itemView);
            }
        }


        /**
         * pos records the row the updater was started for. run keeps rescheduling itself every 100
         * ms while a player exists and pos still equals currentPlayingPosition. For example, at
         * 4500 ms into a 30000 ms clip the bar shows 4500 of 30000, which is 15 percent.
         */
        private class ProgressBarUpdater implements Runnable {
            int pos;
            RingtoneViewHolder ringtoneViewHolder;

            public void pos(int pos) {
                this.pos = pos;
            }

            @Override
            public void run() {
                if (mediaPlayer != null && pos == currentPlayingPosition) {
                    ringtoneViewHolder.progressBar.setMax(mediaPlayer.getDuration());
                    ringtoneViewHolder.progressBar.setProgress(mediaPlayer.getCurrentPosition());
                    ringtoneViewHolder.progressBar.postDelayed(this, 100);
                } else {
                    // progressBarUpdater is this same instance, so removing its callbacks ends the
                    // polling loop on this bar.
                    ringtoneViewHolder.progressBar.removeCallbacks(progressBarUpdater);
                }
            }
        }

    }
}
