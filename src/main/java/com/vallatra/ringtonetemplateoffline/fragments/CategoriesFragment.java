/*
 * Shows a two-column grid of nine category tiles, each with a remote image loaded by Picasso, and
 * opens RingtoneActivity for the tapped one. The fragment registers itself on the
 * RingtoneApplication singleton once its view exists and clears that reference in onDestroy.
 * setAdapter builds the fixed list and hands it to the inner CategoriesAdapter. That adapter's
 * click handler maps the tile's position to a display name and a pair of numbers passed to
 * RingtoneActivity.newInstance, and logs two analytics events named from that display name.
 */
package com.vallatra.ringtonetemplateoffline.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.activities.RingtoneActivity;
import com.vallatra.ringtonetemplateoffline.models.CategoryInfo;
import com.vallatra.ringtonetemplateoffline.utils.FirebaseLogs;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {

    /**
     * Set in onCreateView and used by setAdapter, so setAdapter must not run before the view has
     * been created.
     */
    RecyclerView recyclerView;

    @Override
    public void onDestroy() {
        // Cleared before the fragment goes away so the application singleton no longer refers to
        // it.
        RingtoneApplication.getInstance().categoriesFragment = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only after the view exists, so code reaching the fragment through the
        // singleton can call setAdapter safely.
        RingtoneApplication.getInstance().categoriesFragment = this;

        // Two columns; nine tiles give four full rows and one tile alone on the fifth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Size is not fixed, so the grid measures its content again whenever the adapter changes.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);

        setAdapter();
    }


    /**
     * Public so other code can rebuild the grid; each call makes a new list and a new adapter.
     */
    public  void setAdapter(){

        // List order is what counts: the click handler picks its target by position, so moving an
        // entry here changes which category a tile opens.
        ArrayList<CategoryInfo> categoryInfos = new ArrayList<>();

        // The first argument is the tile's name; the second is the image address Picasso loads.
        categoryInfos.add(new CategoryInfo("Ringtone All", "https://i.imgur.com/TzNqiag.png")); //0-83
        categoryInfos.add(new CategoryInfo("90s Ringtone", "https://i.imgur.com/gzxeuQr.png")); // 117 169
        categoryInfos.add(new CategoryInfo("Ringtones 2024", "https://i.imgur.com/ChBfnBO.png")); //5 - 60
        categoryInfos.add(new CategoryInfo("Ringtone New", "https://i.imgur.com/4rPdO5h.png")); //32-42
        categoryInfos.add(new CategoryInfo("Ringtone Sad", "https://i.imgur.com/CGlkL7p.png")); //53 65
        categoryInfos.add(new CategoryInfo("Ringtone Love", "https://i.imgur.com/vUZbpyZ.png")); //61 80
        categoryInfos.add(new CategoryInfo("Bell", "https://i.imgur.com/H3C2AB7.png")); //13-27
        categoryInfos.add(new CategoryInfo("Contact", "https://i.imgur.com/L1sT8kF.png")); // 26 - 32
        categoryInfos.add(new CategoryInfo("Animals", "https://i.imgur.com/fiawSfP.png")); //3 - 12


        // The activity is passed as the context for the intents built on click.
        recyclerView.setAdapter(new CategoriesAdapter(getActivity(), categoryInfos));
    }

    /**
     * Inner, non-static class, so its click handler can call the fragment's startActivity.
     */
    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoriesViewHolder> {

        private ArrayList<CategoryInfo> categoryInfoArrayList;
        private Context context;

        public CategoriesAdapter(Context context, ArrayList<CategoryInfo> categoryInfoArrayList) {
            this.categoryInfoArrayList = categoryInfoArrayList;
            this.context = context;
        }

        @Override
        public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);
            return new CategoriesViewHolder(itemLayoutView);
        }

        class CategoriesViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView titleView;
            RelativeLayout relativeLayout;

            CategoriesViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);
                // Clips the image to the view's outline, so a shaped background also shapes the
                // picture.
                imageView.setClipToOutline(true);
                relativeLayout = view.findViewById(R.id.relativeLayout);
                view.setTag(view);
            }
        }

        @Override
        public void onBindViewHolder(final CategoriesViewHolder holder, final int position) {
            // Picasso loads the image off the main thread and sets it on the holder's view when
            // ready.
            Picasso.get().load(categoryInfoArrayList.get(position).getImageUrl())
                    .into(holder.imageView);
            // Set again on each bind, replacing the listener a recycled holder had for its old
            // position.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FirebaseLogs.logPlainEvent(view.getContext(), "Category Clicked");
                    // Default name, kept only when position is outside 0 to 8; then the intent
                    // stays null and no screen opens.
                    String cateName = "iRingTone All";
                    Intent intentCategory = null;

                    // Each case pairs a display name with two numbers passed to newInstance; the
                    // name is also shown to analytics, so changing it renames the logged events.
                    switch (position) {
                        case 0:
                            // The leading space survives into the event names: lowercased and with
                            // spaces replaced it becomes "_all_ringtone".
                            cateName = " All RingTone";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    0,
                                    83);

                            break;

                        case 1:
                            // Logged as "category_selected90s_ringtone" and "90s_ringtone".
                            cateName = "90s Ringtone";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    117,
                                    169);

                            break;

                        case 2:
                            cateName = "2024 Ringtone";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    5,
                                    60);

                            break;

                        case 3:
                            cateName = "New Ringtone";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    32,
                                    42);

                            break;

                        case 4:

                            // Logged as "category_selectedsad_ringtone" and "sad_ringtone".
                            cateName = "Sad Ringtone";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    53,
                                    65);
                            break;
                        case 5:

                            cateName = "Love Ringtone";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    61,
                                    80);
                            break;

                        case 6:

                            // Single-word names pass through unchanged apart from case: "bell".
                            cateName = "Bell";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    13,
                                    27);
                            break;
                        case 7:
                            cateName = "Contact";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    26,
                                    32);

                            break;

                        case 8:
                            cateName = "Animals";
                            intentCategory = RingtoneActivity.newInstance(context,
                                    cateName,
                                    3,
                                    12);

                            break;

                    }

                    // The suffix is joined with no separator, so "Love Ringtone" gives
                    // "category_selectedlove_ringtone".
                    FirebaseLogs.logPlainEvent(view.getContext(), "category_selected" + cateName.toLowerCase().replace(" ", "_"));
                    // The same lowercased, underscored name goes in as the value of one fixed
                    // event name.
                    FirebaseLogs.logEvents(view.getContext(), "ringtone_category_selected", cateName.toLowerCase().replace(" ", "_"));

                    // Guards the out-of-range case, where no case matched and no intent was built.
                    if (intentCategory != null)
                        startActivity(intentCategory);

                }
            });


        }

        @Override
        public int getItemCount() {
            // Follows the list built in setAdapter, nine tiles.
            return categoryInfoArrayList.size();
        }
    }
}
