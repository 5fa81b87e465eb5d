/*
 * Binds an order-type list item whose LinearLayout root holds iv_select, an inner LinearLayout
 * ll_sell, tv_order_name and tv_order_text. Either inflate overload builds the item and passes its
 * root to bind. bind looks the four children up in that order. It returns them with the root, or
 * throws naming the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MockItemOrderTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llSell;

    @NonNull
    public final GoogleTextView tvOrderName;

    @NonNull
    public final GoogleTextView tvOrderText;

    private MockItemOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
            @NonNull LinearLayout llSell, @NonNull GoogleTextView tvOrderName,
            @NonNull GoogleTextView tvOrderText) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.llSell = llSell;
        this.tvOrderName = tvOrderName;
        this.tvOrderText = tvOrderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the item with no parent, so it is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that parent only supplies layout params. Attaching happens through
        // addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mock_item_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemOrderTypeBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // id is set before each lookup, so breaking out leaves it on the view that was not found.
        // Later views in this order are not searched.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_sell;
            LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
            if (llSell == null) {
                break missingId;
            }

            id = R.id.tv_order_name;
            GoogleTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }

            id = R.id.tv_order_text;
            GoogleTextView tvOrderText = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found. Any other root
            // type throws ClassCastException here.
            return new MockItemOrderTypeBinding((LinearLayout) rootView, ivSelect, llSell,
                    tvOrderName, tvOrderText);
        }
        // getResourceName converts the missing id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
