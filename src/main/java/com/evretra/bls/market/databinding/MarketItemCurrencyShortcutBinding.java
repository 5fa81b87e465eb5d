/*
 * Binds the market_item_currency_shortcut layout, whose root is itself a
 * MarketCurrencyShortcutView, so bind has no children to look up and only checks and casts the
 * given view. Both rootView and rvShortcut end up referring to that same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.view.MarketCurrencyShortcutView;

public final class MarketItemCurrencyShortcutBinding implements ViewBinding {
    @NonNull
    private final MarketCurrencyShortcutView rootView;
    @NonNull
    public final MarketCurrencyShortcutView rvShortcut;

    private MarketItemCurrencyShortcutBinding(@NonNull MarketCurrencyShortcutView rootView,
                                              @NonNull MarketCurrencyShortcutView rvShortcut) {
        this.rootView = rootView;
        this.rvShortcut = rvShortcut;
    }

    @Override
    @NonNull
    public MarketCurrencyShortcutView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCurrencyShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCurrencyShortcutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent only supplies LayoutParams, and attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.market_item_currency_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCurrencyShortcutBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null argument at runtime, so this check rejects
        // null before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rvShortcut is the root view itself rather than a descendant, so no lookup is needed; a
        // root of another type throws ClassCastException.
        MarketCurrencyShortcutView rvShortcut = (MarketCurrencyShortcutView) rootView;

        return new MarketItemCurrencyShortcutBinding((MarketCurrencyShortcutView) rootView,
                rvShortcut);
    }
}
