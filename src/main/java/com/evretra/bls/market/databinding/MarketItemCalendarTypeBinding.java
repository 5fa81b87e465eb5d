/*
 * Wraps the market_item_calendar_type layout, whose root is itself a GoogleTextView. Both inflate
 * overloads end in bind, which does no child lookups because the only exposed view is the root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemCalendarTypeBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    @NonNull
    public final GoogleTextView tvWeb;

    private MarketItemCalendarTypeBinding(@NonNull GoogleTextView rootView,
            @NonNull GoogleTextView tvWeb) {
        this.rootView = rootView;
        this.tvWeb = tvWeb;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCalendarTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCalendarTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from that container without
        // adding it; attaching happens only on the next lines.
        View root = inflater.inflate(R.layout.market_item_calendar_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCalendarTypeBinding bind(@NonNull View rootView) {
        // Explicit check, since the annotation alone does not stop a null argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvWeb and the root are the same object, so a root of any other type fails here with a
        // ClassCastException.
        GoogleTextView tvWeb = (GoogleTextView) rootView;

        return new MarketItemCalendarTypeBinding((GoogleTextView) rootView, tvWeb);
    }
}
