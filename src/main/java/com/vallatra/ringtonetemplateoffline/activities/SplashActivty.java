/*
 * Shows a splash screen, starts category loading in the data service, and then decides whether an
 * ad-consent step comes before MainActivity. If a DNS lookup succeeds within 4000 ms and the
 * stored consent-shown flag is false, the consent SDK is asked for the user's status. A status of
 * PERSONALIZED or NON_PERSONALIZED, a location outside the EEA, or a choice made in the consent
 * form is stored in SharedPreff, and then proccedToNextActivity runs. Offline starts, an already
 * stored choice, a failed status query and a form error call proccedToNextActivity directly. That
 * method waits on the shared Handler, lets the application show its app-open ad, and then starts
 * MainActivity and finishes the splash.
 */
package com.vallatra.ringtonetemplateoffline.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.shubhamgupta16.simplewallpaper.WallpaperApplication;
import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.utils.SharedPreff;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SplashActivty extends Activity {
    /**
     * Delay in milliseconds before the runnable posted by proccedToNextActivity runs.
     */
    private final int SPLASH_DISPLAY_LENGTH = 4500;
    /**
     * Kept as a field so that showForm, which runs from the form's load callback, can reach the
     * form built in requestConsent.
     */
    private ConsentForm form;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Category loading starts before any network check, and navigation below never waits for
        // its callback.
        WallpaperApplication.getDataService(getApplication()).setupCategories(this::onCategoriesLoaded);
        // isInternetAvailable blocks the calling UI thread for up to 4000 ms while the lookup
        // runs.
        if (isInternetAvailable()) {
            // CONCENT_SHOWED is set by showPersonalizedAds and showNonPersonalizedAds, so once a
            // choice is stored, later launches skip the consent request.
            if (!SharedPreff.getPreferenceBoolean(SharedPreff.CONCENT_SHOWED, false, SplashActivty.this)) {
                checkForConsent();
            } else {
                proccedToNextActivity();
            }
        } else {
            proccedToNextActivity();
        }


    }


    private void onCategoriesLoaded() {
    }


    /**
     * Resolves a fixed host name on a separate thread and waits at most 4000 ms. A timeout, an
     * interruption, an execution failure or an unknown host leaves inetAddress null, and the
     * method returns false.
     */
    public boolean isInternetAvailable() {
        InetAddress inetAddress = null;
        try {
            // A new single-thread executor is created on every call and shut down once the lookup
            // is submitted, so its thread ends when the lookup does.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }
            });
            executor.shutdown();
            // Blocks until the lookup ends or 4000 ms pass. On a timeout the exception jumps
            // straight to the catch, so the cancel call is skipped.
            inetAddress = future.get(4000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
        }
        return !(inetAddress == null || inetAddress.equals(""));
    }

    private void checkForConsent() {
        // The status query is asynchronous. Its result arrives through the listener below, and
        // this activity moves on only from inside those callbacks.
        ConsentInformation consentInformation = ConsentInformation.getInstance(SplashActivty.this);

        String[] publisherIds = {getString(R.string.publisherIds)};

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d("ContentValues", "Showing Personalized ads");
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Log.d("ContentValues", "Showing Non-Personalized ads");
                        showNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        Log.d("ContentValues", "Requesting Consent");
                        // For UNKNOWN, a user in the EEA or at an unknown location gets the
                        // consent form, and anyone else is stored as personalized without being
                        // asked. CONCENT_AVAILABLE records which of the two branches ran.
                        if (ConsentInformation.getInstance(getBaseContext())
                                .isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                            SharedPreff.setPreferenceBoolean(SharedPreff.CONCENT_AVAILABLE, true, SplashActivty.this);
                        } else {
                            SharedPreff.setPreferenceBoolean(SharedPreff.CONCENT_AVAILABLE, false, SplashActivty.this);
                            showPersonalizedAds();
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed query leaves CONCENT_SHOWED false, so the consent check runs again on
                // the next launch with network.
                proccedToNextActivity();
            }
        });
    }

    /**
     * Stores that a choice was made and that it was personalized, then starts the delayed
     * hand-off.
     */
    private void showPersonalizedAds() {
        SharedPreff.setPreferenceBoolean(SharedPreff.CONCENT_SHOWED, true, SplashActivty.this);
        SharedPreff.setPreferenceBoolean(SharedPreff.IS_PEROSNOLIZED, true, SplashActivty.this);
        proccedToNextActivity();
    }

    /**
     * Same as showPersonalizedAds, except that the personalized flag is stored as false.
     */
    private void showNonPersonalizedAds() {
        SharedPreff.setPreferenceBoolean(SharedPreff.CONCENT_SHOWED, true, SplashActivty.this);
        SharedPreff.setPreferenceBoolean(SharedPreff.IS_PEROSNOLIZED, false, SplashActivty.this);
        proccedToNextActivity();
    }

    /**
     * Builds a form that offers personalized and non-personalized options, then loads it. Loading
     * is asynchronous, and onConsentFormLoaded shows the form. An exception from building or
     * loading is only logged here.
     */
    private void requestConsent() {
        try {
            URL privacyUrl = null;
            try {
                // Passed to the builder as the privacy-policy link shown in the form.
                privacyUrl = new URL("https://google.com");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Log.d("ContentValues", "" + e.getMessage());
            }
            form = new ConsentForm.Builder(SplashActivty.this, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Consent form loaded successfully.
                            Log.d("ContentValues", "Requesting Consent: onConsentFormLoaded");
                            showForm();
                        }

                        @Override
                        public void onConsentFormOpened() {
                            // Consent form was displayed.
                            Log.d("ContentValues", "Requesting Consent: onConsentFormOpened");
                        }

                        @Override
                        public void onConsentFormClosed(
                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Consent form was closed.
                            Log.d("ContentValues", "Requesting Consent: onConsentFormClosed");
                            // If the user picks ad-free, this callback stores nothing and starts
                            // no navigation.
                            if (userPrefersAdFree) {
                                Log.d("ContentValues", "Requesting Consent: User prefers AdFree");
                            } else {
                                Log.d("ContentValues", "Requesting Consent: Requesting consent again");
                                switch (consentStatus) {
                                    case PERSONALIZED:
                                        showPersonalizedAds();
                                        break;
                                    case NON_PERSONALIZED:
                                        showNonPersonalizedAds();
                                        break;
                                    // An UNKNOWN status after the form closes is stored the same
                                    // way as personalized.
                                    case UNKNOWN:
                                        showPersonalizedAds();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // Consent form error.
                            Log.d("ContentValues", "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                            proccedToNextActivity();
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();

            form.load();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "" + e.getMessage());
        }
    }

    /**
     * form is assigned before load() is called, so by the time the load callback fires it holds
     * the built form.
     */
    private void showForm() {
        if (form == null) {
            Log.d("ContentValues", "Consent form is null");
        }

        if (form != null) {
            Log.d("ContentValues", "Showing consent form");
            form.show();
        } else {
            Log.d("ContentValues", "Not Showing consent form");
        }

    }


    /**
     * Waits 4500 ms, then gives the app-open ad a chance to show, and opens MainActivity when it
     * finishes. The Handler is bound to the main looper because it is created on the UI thread,
     * and onDestroy drops the wait, so a splash that is left opens nothing.
     */
    public void proccedToNextActivity() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RingtoneApplication application = (RingtoneApplication) getApplication();
                if (!(application instanceof RingtoneApplication)) {
                    startMainActivity();
                    return;
                }

                // MainActivity opens only when the application reports completion through this
                // listener.
                application.showAdIfAvailable(
                        SplashActivty.this,
                        new RingtoneApplication.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                                startMainActivity();
                            }
                        });
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message on this Handler, including the
        // delayed hand-off.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startMainActivity() {
        startActivity(new Intent(SplashActivty.this, MainActivity.class));
        // finish removes the splash from the back stack, so pressing Back in MainActivity does not
        // return here.
        finish();
    }
}
