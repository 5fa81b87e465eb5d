/*
 * Wraps the root ConstraintLayout of the market_item_indicator_setting_fixed_single layout. The
 * layout exposes no child views, so the root is the only thing this binding holds. Both inflate
 * methods end in bind, and a view that is already inflated can be passed to bind directly. After
 * that, getRoot returns that same root view on every call.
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

public final class MarketItemIndicatorSettingFixedSingleBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MarketItemIndicatorSettingFixedSingleBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemIndicatorSettingFixedSingleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemIndicatorSettingFixedSingleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it without adding the view. The view is then added by hand only when attachToParent
        // is true, which needs a non-null parent.
        View root =
                inflater.inflate(
                        R.layout.market_item_indicator_setting_fixed_single,
                        parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemIndicatorSettingFixedSingleBinding bind(
            @NonNull View rootView) {
        // Casting null would succeed and leave the binding with a null root, so a null view is
        // rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MarketItemIndicatorSettingFixedSingleBinding((ConstraintLayout) rootView);
    }
}
