/*
 * Stand-in for the consent SDK, which no registry here serves. There is no consent server: the
 * status is the one stored on this device, and the location is unknown.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The form is a dialog offering the ad options that the builder enabled. */
public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        // This stub calls onConsentFormLoaded at once, on the caller's thread; the consent SDK
        // loads a web form first and reports when that is done.
        builder.listener.onConsentFormLoaded();
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        List<ConsentStatus> choices = new ArrayList<>();
        if (builder.personalized) {
            labels.add("Personalised ads");
            choices.add(ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalised ads");
            choices.add(ConsentStatus.NON_PERSONALIZED);
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Your choice of ads")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    ConsentInformation.getInstance(builder.context).setConsentStatus(choices.get(which));
                    builder.listener.onConsentFormClosed(choices.get(which), false);
                })
                .show();
        builder.listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            // The privacy URL is ignored here, unlike the SDK's form, which links to it.
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
