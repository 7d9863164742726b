/* Stand-in for the Mobclix ad SDK: what a full-screen ad tells its listener. */
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {
    void onDismissAd(MobclixFullScreenAdView view);

    void onFailedLoad(MobclixFullScreenAdView view, int errorCode);

    void onFinishLoad(MobclixFullScreenAdView view);

    void onPresentAd(MobclixFullScreenAdView view);
}
