/*
 * Binds a quote-list item whose LinearLayout root holds two price text views. Either inflate
 * overload builds the item and passes its root to bind. bind finds tv_pre_after_price and then
 * tv_price. It returns them with the root, or throws naming the first one that is missing.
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

public final class MkItemQuotePricePaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleTextView tvPreAfterPrice;

    @NonNull
    public final GoogleTextView tvPrice;

    private MkItemQuotePricePaBinding(@NonNull LinearLayout rootView,
            @NonNull GoogleTextView tvPreAfterPrice, @NonNull GoogleTextView tvPrice) {
        this.rootView = rootView;
        this.tvPreAfterPrice = tvPreAfterPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MkItemQuotePricePaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MkItemQuotePricePaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false applies parent's layout params without attaching.
        // addView attaches only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.mk_item_quote_price_pa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MkItemQuotePricePaBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // id is set before each lookup, so a break leaves it on the view that was not found. If
        // tv_pre_after_price is missing, tv_price is never searched.
        missingId: {
            id = R.id.tv_pre_after_price;
            GoogleTextView tvPreAfterPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAfterPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root is cast only once both lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new MkItemQuotePricePaBinding((LinearLayout) rootView, tvPreAfterPrice, tvPrice);
        }
        // getResourceName turns the id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
