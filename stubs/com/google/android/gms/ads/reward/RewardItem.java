// Stand-in for the ad service's reward (no ad SDK is served here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
