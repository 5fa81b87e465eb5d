/*
 * Binds the market_item_cryptocurrency layout to typed references for its LinearLayout root and
 * five GoogleTextView children, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which can also wrap a tree inflated
 * elsewhere; the private constructor sets each field once.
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

public final class MarketItemCryptocurrencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GoogleTextView tvField1;
    @NonNull
    public final GoogleTextView tvField2;
    @NonNull
    public final GoogleTextView tvField3;
    @NonNull
    public final GoogleTextView tvSubName;
    @NonNull
    public final GoogleTextView tvSymbol;

    private MarketItemCryptocurrencyBinding(@NonNull LinearLayout rootView,
                                            @NonNull GoogleTextView tvField1, @NonNull GoogleTextView tvField2, @NonNull GoogleTextView tvField3,
                                            @NonNull GoogleTextView tvSubName, @NonNull GoogleTextView tvSymbol) {
        this.rootView = rootView;
        this.tvField1 = tvField1;
        this.tvField2 = tvField2;
        this.tvField3 = tvField3;
        this.tvSubName = tvSubName;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCryptocurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and has no container to supply its LayoutParams,
        // so the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCryptocurrencyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply LayoutParams for the root, and the attach
        // is done below instead; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.market_item_cryptocurrency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCryptocurrencyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this block,
        // so the lines after it run only on failure, with id naming the first absent view in the
        // order tv_field1, tv_field2, tv_field3, tv_sub_name, tv_symbol.
        missingId:
        {
            id = R.id.tv_field1;
            GoogleTextView tvField1 = ViewBindings.findChildViewById(rootView, id);
            if (tvField1 == null) {
                break missingId;
            }

            id = R.id.tv_field2;
            GoogleTextView tvField2 = ViewBindings.findChildViewById(rootView, id);
            if (tvField2 == null) {
                break missingId;
            }

            id = R.id.tv_field3;
            GoogleTextView tvField3 = ViewBindings.findChildViewById(rootView, id);
            if (tvField3 == null) {
                break missingId;
            }

            id = R.id.tv_sub_name;
            GoogleTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubName == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of any other type throws
            // ClassCastException.
            return new MarketItemCryptocurrencyBinding((LinearLayout) rootView, tvField1,
                    tvField2, tvField3, tvSubName, tvSymbol);
        }
        // Example: with tv_field1 and tv_field2 found but tv_field3 absent, id is R.id.tv_field3
        // and the message ends with its full resource name, of the form package:id/tv_field3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
