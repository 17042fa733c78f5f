// Stand-in for Google Mobile Ads' RewardedVideoAd: only named as a field type, never loaded.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
