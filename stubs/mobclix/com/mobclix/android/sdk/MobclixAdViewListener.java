/* Stand-in for the Mobclix ad SDK: what a banner view tells its listener. */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
    boolean onOpenAllocationLoad(MobclixAdView adView, int code);

    void onSuccessfulLoad(MobclixAdView view);

    void onFailedLoad(MobclixAdView view, int errorCode);

    void onCustomAdTouchThrough(MobclixAdView view, String string);

    void onAdClick(MobclixAdView adView);

    String keywords();

    String query();
}
