/*
 * Holds the root ConstraintLayout of market_item_indicator_setting_special_custom_three_drop and
 * no named children. inflate without a parent calls the three-argument form. That form inflates
 * the layout, optionally attaches it, and passes the view to bind, which checks and wraps it for
 * getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketItemIndicatorSettingSpecialCustomThreeDropBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MarketItemIndicatorSettingSpecialCustomThreeDropBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomThreeDropBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomThreeDropBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params at this point. Adding the view to the parent
        // waits for the attachToParent check, so it never happens twice.
        View root =
                inflater.inflate(
                        R.layout.market_item_indicator_setting_special_custom_three_drop,
                        parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomThreeDropBinding bind(
            @NonNull View rootView) {
        // Null is refused up front because the cast below would accept it and store a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MarketItemIndicatorSettingSpecialCustomThreeDropBinding((ConstraintLayout) rootView);
    }
}
