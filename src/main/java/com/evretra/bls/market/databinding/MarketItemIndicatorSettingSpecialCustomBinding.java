/*
 * Holds the root ConstraintLayout inflated from market_item_indicator_setting_special_custom, and
 * no child references. The single-argument inflate forwards with no parent. The three-argument
 * inflate builds the view and then hands it to bind. bind checks the view and wraps it, and
 * getRoot returns it afterwards.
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

public final class MarketItemIndicatorSettingSpecialCustomBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MarketItemIndicatorSettingSpecialCustomBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent while passing false lets it size the root for that
        // parent. Attaching stays under attachToParent, and true with a null parent fails at
        // addView.
        View root =
                inflater.inflate(
                        R.layout.market_item_indicator_setting_special_custom,
                        parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomBinding bind(
            @NonNull View rootView) {
        // Without this check, a null view would get through the cast below and the binding would
        // carry a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new MarketItemIndicatorSettingSpecialCustomBinding((ConstraintLayout) rootView);
    }
}
