/*
 * Binds market_item_condition, whose whole layout is one GoogleTextView reached through getRoot,
 * and there are no child fields. Each inflate overload inflates the view detached, attaches it by
 * hand if asked, and then calls bind, which casts the root.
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

public final class MarketItemConditionBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    private MarketItemConditionBinding(@NonNull GoogleTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes get no container-made layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate; with attachToParent true the next step calls addView on parent, so
        // parent must not be null.
        View root = inflater.inflate(R.layout.market_item_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemConditionBinding bind(@NonNull View rootView) {
        // Guards against a null passed despite the annotation, failing with the parameter name as
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast only; a root of another view type throws ClassCastException.
        return new MarketItemConditionBinding((GoogleTextView) rootView);
    }
}
