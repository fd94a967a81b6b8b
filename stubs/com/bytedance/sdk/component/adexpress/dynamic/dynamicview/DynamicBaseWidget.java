// Stand-in for Pangle's (com.pangle ad SDK, not served here) dynamic ad widget: a plain container
// view, enough for the type checks animation.SlideFadeAnimation makes.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

public class DynamicBaseWidget extends FrameLayout {
    public DynamicBaseWidget(Context context) {
        super(context);
    }
}
