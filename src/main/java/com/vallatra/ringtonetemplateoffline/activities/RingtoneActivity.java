/*
 * Shows one category. newInstance packs a title and a start and end index into the launch intent.
 * onCreate shows the title, hides the drawer button, and places a RingtoneFragment for that range
 * in the container. Each change in the search box is forwarded to that fragment.
 */
package com.vallatra.ringtonetemplateoffline.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;

/**
 * A category's screen: its title and search box over the ringtones of its range.
 */
public class RingtoneActivity extends FragmentActivity {
    private static final String TITLE = "title";
    private static final String START = "start";
    private static final String END = "end";

    /**
     * Returns an intent rather than an activity; an index missing from the intent is read as 0.
     */
    public static Intent newInstance(Context context, String title, int start, int end) {
        return new Intent(context, RingtoneActivity.class)
                .putExtra(TITLE, title)
                .putExtra(START, start)
                .putExtra(END, end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getIntent().getStringExtra(TITLE));
        findViewById(R.id.relDrawer).setVisibility(View.GONE);
        // On recreation the fragment manager restores the fragment it had, so adding one here only
        // on a first creation avoids stacking a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, RingtoneFragment.newInstance(
                            getIntent().getIntExtra(START, 0), getIntent().getIntExtra(END, 0)))
                    .commit();
        }
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((RingtoneFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                        .searhAction(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
