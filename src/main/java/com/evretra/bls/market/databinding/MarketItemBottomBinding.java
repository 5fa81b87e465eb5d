/*
 * Wraps the market_item_bottom layout, whose root is a LinearLayout, and exposes its v_space child
 * as a field. Both inflate overloads inflate the layout and pass the new root to bind. Code that
 * already holds an inflated view can call bind directly. If v_space is absent, bind throws a
 * NullPointerException that names the resource.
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

public final class MarketItemBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View vSpace;

    private MarketItemBottomBinding(@NonNull LinearLayout rootView, @NonNull View vSpace) {
        this.rootView = rootView;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with parent only lending layout parameters. The manual attach below
        // means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.market_item_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemBottomBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw below, and id still holds the id
        // that was not found.
        missingId: {
            id = R.id.v_space;
            View vSpace = ViewBindings.findChildViewById(rootView, id);
            if (vSpace == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new MarketItemBottomBinding((LinearLayout) rootView, vSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
