/*
 * Stand-in for the ads SDK's native ad type, which no registry here serves: the type only, since
 * no ad network is part of this build.
 */
package com.google.android.gms.ads.nativead;

/**
 * Empty here, unlike the SDK class, which declares ad accessors.
 */
public abstract class NativeAd {
}
