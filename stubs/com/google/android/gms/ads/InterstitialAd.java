// Stand-in for the ad service's interstitial ad (no ad SDK is served here): the app only declares one.
package com.google.android.gms.ads;

public class InterstitialAd {
}
