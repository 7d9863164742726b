/*
 * Stand-in for the Mobclix ad SDK's full-screen ad: it serves no ads. Each request tells the
 * listeners that the load failed, so there is never an ad to display.
 */
package com.mobclix.android.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MobclixFullScreenAdView {
    private final List<MobclixFullScreenAdViewListener> listeners = new ArrayList<MobclixFullScreenAdViewListener>();

    public MobclixFullScreenAdView(Activity activity) {
    }

    public void addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
        listeners.add(listener);
    }

    public void requestAd() {
        for (MobclixFullScreenAdViewListener listener : listeners) {
            listener.onFailedLoad(this, -1);
        }
    }

    /** Shows the ad that a request loaded; none ever loads here. */
    public void displayRequestedAd() {
    }

    public void requestAndDisplayAd() {
        requestAd();
        displayRequestedAd();
    }
}
