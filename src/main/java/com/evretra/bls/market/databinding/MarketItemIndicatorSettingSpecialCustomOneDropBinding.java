/*
 * Wraps the ConstraintLayout at the top of market_item_indicator_setting_special_custom_one_drop.
 * It keeps no child views. Inflating always passes through the three-argument inflate and then
 * bind. bind rejects null, casts the view, and stores it for getRoot.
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

public final class MarketItemIndicatorSettingSpecialCustomOneDropBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MarketItemIndicatorSettingSpecialCustomOneDropBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomOneDropBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomOneDropBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params that match
        // the parent. The view joins the parent only through addView when attachToParent is true,
        // and in that case the parent must be non-null.
        View root =
                inflater.inflate(
                        R.layout.market_item_indicator_setting_special_custom_one_drop,
                        parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemIndicatorSettingSpecialCustomOneDropBinding bind(
            @NonNull View rootView) {
        // A null root is stopped here, since casting null would otherwise succeed silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Only a ConstraintLayout is accepted as the root; any other view type throws
        // ClassCastException at this cast.
        return new MarketItemIndicatorSettingSpecialCustomOneDropBinding((ConstraintLayout) rootView);
    }
}
