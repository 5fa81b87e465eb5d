/*
 * A LinearLayout that paints its own shadowed background. Each constructor runs init, which builds
 * a ShadowDrawable from the layout's sd_ attributes, switches to a software layer so the shadow is
 * drawn, and installs the drawable as the background.
 */
package com.evretra.bls.uilib.widget.shadowlinear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        super(context);
        // No attributes are available here, so every value takes the defaults in fromAttributeSet.
        init(context,null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ShadowDrawable shadowDrawable =  ShadowDrawable.fromAttributeSet(context,attrs);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(this, shadowDrawable);
    }
}
