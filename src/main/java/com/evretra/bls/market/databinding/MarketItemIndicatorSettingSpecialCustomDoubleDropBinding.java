/*
 * Binds the root ConstraintLayout of market_item_indicator_setting_special_custom_double_drop and
 * exposes nothing beneath it. Callers reach bind either directly with an inflated view or through
 * inflate. The no-parent inflate overload delegates to the three-argument one. The binding keeps
 * only the root, which getRoot returns unchanged.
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

public final class MarketItemIndicatorSettingSpecialCustomDoubleDropBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MarketItemIndicatorSettingSpecialCustomDoubleDropBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomDoubleDropBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomDoubleDropBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, but attachToRoot stays false so that the view is
        // added at most once, by the addView below, and only when asked.
        View root =
                inflater.inflate(
                        R.layout.market_item_indicator_setting_special_custom_double_drop,
                        parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomDoubleDropBinding bind(
            @NonNull View rootView) {
        // The view is checked explicitly because the cast on the next step would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's top element to be a ConstraintLayout; any other type
        // throws ClassCastException.
        return new MarketItemIndicatorSettingSpecialCustomDoubleDropBinding((ConstraintLayout) rootView);
    }
}
