/*
 * Lists the ringtones marked favorite and filters them by name for searches. loadFavorites fetches
 * ringtones through Util, removes every entry whose favorite flag is off, stores the result in
 * RingtoneApplication.listSongFavorite and shows it. searhAction copies matching entries from that
 * list into listSongFavoritetemp and shows those instead. The fragment registers itself on the
 * application singleton in onCreateView and clears the reference in onDestroy.
 */
package com.vallatra.ringtonetemplateoffline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.adapters.RingtoneAdapter;
import com.vallatra.ringtonetemplateoffline.models.RingtoneInfo;
import com.vallatra.ringtonetemplateoffline.utils.FirebaseLogs;
import com.vallatra.ringtonetemplateoffline.utils.Util;

import java.util.ArrayList;

public class LikedFragment extends Fragment {
    RecyclerView recyclerView;
    RingtoneAdapter ringtoneAdapter;
    /**
     * Each fragment instance gets its own Util, used only to fetch ringtones.
     */
    private Util util = new Util();


    @Override
    public void onDestroy() {
        // Cleared so the singleton no longer holds this fragment after it is destroyed.
        RingtoneApplication.getInstance().likedFragment = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment, viewGroup, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Registered before loadFavorites() runs so the application singleton can reach this
        // fragment for searches.
        RingtoneApplication.getInstance().likedFragment = this;
        // The adapter is set before onViewCreated adds the layout manager; RecyclerView lays
        // nothing out until both are present.
        loadFavorites();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseLogs.logPlainEvent(view.getContext(), "liked_screen_open");
        // Vertical, not reversed: one ringtone per row from the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void searhAction(String str) {
        // A name shorter than the query cannot contain it, so the length test skips those before
        // any lowercasing; an empty query has length 0 and keeps every favorite.
        int length = str.length();
        // A fresh list each call, so earlier results never carry over.
        RingtoneApplication.getInstance().listSongFavoritetemp = new ArrayList<>();
        for (RingtoneInfo information : RingtoneApplication.getInstance().listSongFavorite) {
            // Case is ignored on both sides: the query "LOVE" matches the name "my love tone".
            if (length <= information.getName().length() && information.getName().toLowerCase().contains(str.toLowerCase())) {
                RingtoneApplication.getInstance().listSongFavoritetemp.add(information);
            }
        }
        // The false flag distinguishes filtered results from the full list passed with true in
        // loadFavorites().
        ringtoneAdapter = new RingtoneAdapter(getActivity(), RingtoneApplication.getInstance().listSongFavoritetemp, false);
        recyclerView.setAdapter(ringtoneAdapter);
    }

    public void loadFavorites() {
        // Loads ringtones 0 to 169, the range of the main page, and then filters them in place.
        RingtoneApplication.getInstance().listSongFavorite = util.getAllSong(getActivity(), 0, 169);
        for (int i = 0; i < RingtoneApplication.getInstance().listSongFavorite.size(); i++) {
            if (!RingtoneApplication.getInstance().listSongFavorite.get(i).isFavorite()) {
                // Removing shifts later entries down by one, so the index steps back to check the
                // entry now at i: with [fav, no, no, fav] it removes at 1 twice and keeps two.
                RingtoneApplication.getInstance().listSongFavorite.remove(i);
                --i;
            }
        }
        ringtoneAdapter = new RingtoneAdapter(getActivity(), RingtoneApplication.getInstance().listSongFavorite, true);
        recyclerView.setAdapter(ringtoneAdapter);
        // Tells the adapter that every row from 0 to the list's size has changed.
        ringtoneAdapter.notifyItemRangeChanged(0, RingtoneApplication.getInstance().listSongFavorite.size());
    }
}
