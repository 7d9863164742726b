/*
 * Stand-in for the Mobclix ad SDK's banner view: it serves no ads. Each request tells the
 * listeners that the load failed.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MobclixAdView extends View {
    private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

    public MobclixAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMobclixAdViewListener(MobclixAdViewListener listener) {
        listeners.add(listener);
    }

    /** Requests an ad; with no ad service the request fails at once. */
    public void getAd() {
        for (MobclixAdViewListener listener : listeners) {
            listener.onFailedLoad(this, -1);
        }
    }
}
