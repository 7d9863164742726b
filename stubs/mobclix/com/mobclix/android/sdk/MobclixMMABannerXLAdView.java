/* Stand-in for the Mobclix ad SDK's banner of the MMA XL size: a MobclixAdView that serves no ads. */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class MobclixMMABannerXLAdView extends MobclixAdView {
    public MobclixMMABannerXLAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
