/*
 * Binds the market_item_currency layout to typed references for its ConstraintLayout root, two
 * AppCompatImageView children and two GoogleTextView children. inflate creates the tree and defers
 * to bind, which checks the children in a fixed order and throws on the first missing one, so no
 * field of a returned binding is null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemCurrencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView foxSelected;
    @NonNull
    public final AppCompatImageView ivFlag;
    @NonNull
    public final GoogleTextView tvCurrency;
    @NonNull
    public final GoogleTextView tvName;

    private MarketItemCurrencyBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView foxSelected, @NonNull AppCompatImageView ivFlag,
                                      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvName) {
        this.rootView = rootView;
        this.foxSelected = foxSelected;
        this.ivFlag = ivFlag;
        this.tvCurrency = tvCurrency;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached, with no container
        // to supply its LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only supplies LayoutParams here, and the
        // addView below does the attach, which needs a non-null parent.
        View root = inflater.inflate(R.layout.market_item_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCurrencyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Breaking out of this labeled block skips the return, leaving id at the first view not
        // found among fox_selected, iv_flag, tv_currency and tv_name, checked in that order.
        missingId:
        {
            id = R.id.fox_selected;
            AppCompatImageView foxSelected = ViewBindings.findChildViewById(rootView, id);
            if (foxSelected == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new MarketItemCurrencyBinding((ConstraintLayout) rootView, foxSelected, ivFlag,
                    tvCurrency, tvName);
        }
        // getResourceName turns the numeric id into a readable name, for example
        // package:id/iv_flag when fox_selected exists but iv_flag does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
