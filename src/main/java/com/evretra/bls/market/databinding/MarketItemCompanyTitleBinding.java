/*
 * Wraps the market_item_company_title layout, a lone GoogleTextView with no bound children, so
 * getRoot is the only handle. The inflate overloads inflate it detached and pass it to bind, which
 * only checks for null and casts.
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

public final class MarketItemCompanyTitleBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    private MarketItemCompanyTitleBinding(@NonNull GoogleTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given it only lends layout parameters here; attaching waits for the check
        // below, which needs parent non-null.
        View root = inflater.inflate(R.layout.market_item_company_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCompanyTitleBinding bind(@NonNull View rootView) {
        // Rejects a null argument at run time, since the annotation does not enforce it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GoogleTextView makes this cast throw ClassCastException.
        return new MarketItemCompanyTitleBinding((GoogleTextView) rootView);
    }
}
