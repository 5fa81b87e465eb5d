/*
 * Binds the market_item_volatility layout's two text views, a title and a value under a
 * LinearLayout root, through the same inflate-then-bind path as the other bindings, throwing a
 * NullPointerException naming the first id not found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemVolatilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvValue;

    /**
     * Private; bind only calls it after both text views are found, so neither field is ever null.
     */
    private MarketItemVolatilityBinding(@NonNull LinearLayout rootView,
            @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemVolatilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemVolatilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView below, so the
        // LinearLayout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.market_item_volatility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemVolatilityBinding bind(@NonNull View rootView) {
        // Each missing child view leaves the block with its id for the error message.
        int id;
        // tv_title is checked before tv_value, so if both are absent the message names tv_title.
        missingId: {
            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new MarketItemVolatilityBinding((LinearLayout) rootView, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
