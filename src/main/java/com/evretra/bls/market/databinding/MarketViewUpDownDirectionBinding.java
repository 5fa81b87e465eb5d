/*
 * Binds the views of the up/down direction layout. That layout is inflated straight into a parent
 * supplied by the caller, so the binding's root is that parent and not a view of its own. inflate
 * adds the layout's children to parent and hands parent to bind. bind looks up tv_high, tv_low,
 * tv_title and up_down_progress in that order. It returns a binding holding all four, or throws an
 * exception naming the first view it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.UpDownProgressView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewUpDownDirectionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final GoogleTextView tvHigh;

    @NonNull
    public final GoogleTextView tvLow;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final UpDownProgressView upDownProgress;

    private MarketViewUpDownDirectionBinding(@NonNull View rootView, @NonNull GoogleTextView tvHigh,
            @NonNull GoogleTextView tvLow, @NonNull GoogleTextView tvTitle,
            @NonNull UpDownProgressView upDownProgress) {
        this.rootView = rootView;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvTitle = tvTitle;
        this.upDownProgress = upDownProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketViewUpDownDirectionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new children to parent. Its returned view is not
        // kept, because bind searches parent itself.
        inflater.inflate(R.layout.market_view_up_down_direction, parent);
        return bind(parent);
    }

    @NonNull
    public static MarketViewUpDownDirectionBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // Each lookup sets id first, so breaking out of this block leaves id on the view that was
        // not found. Only the first missing view in this order is reported, and the views after it
        // are never searched.
        missingId: {
            id = R.id.tv_high;
            GoogleTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tv_low;
            GoogleTextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.up_down_progress;
            UpDownProgressView upDownProgress = ViewBindings.findChildViewById(rootView, id);
            if (upDownProgress == null) {
                break missingId;
            }

            return new MarketViewUpDownDirectionBinding(rootView, tvHigh, tvLow, tvTitle, upDownProgress
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
