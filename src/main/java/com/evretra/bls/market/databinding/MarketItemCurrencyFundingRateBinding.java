/*
 * Binds the market_item_currency_funding_rate layout, rooted in a LinearLayout, to references for
 * an RImageView, an RLinearLayout container and two GoogleTextView children. inflate builds the
 * tree and hands it to bind, which checks each required child in turn and wraps them all in one
 * binding whose final public fields callers read.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketItemCurrencyFundingRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RImageView ivCoin;
    @NonNull
    public final RLinearLayout rclContent;
    @NonNull
    public final GoogleTextView tvName;
    @NonNull
    public final GoogleTextView tvRate;

    private MarketItemCurrencyFundingRateBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RImageView ivCoin, @NonNull RLinearLayout rclContent,
                                                 @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvRate) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.rclContent = rclContent;
        this.tvName = tvName;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemCurrencyFundingRateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned detached and without
        // container-supplied LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemCurrencyFundingRateBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create LayoutParams for the root; the attach
        // happens separately and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.market_item_currency_funding_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemCurrencyFundingRateBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The lookups run in the order iv_coin, rcl_content, tv_name, tv_rate; the first null
        // result exits this block with id still set to that view's id, skipping the return below.
        missingId:
        {
            id = R.id.iv_coin;
            RImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.rcl_content;
            RLinearLayout rclContent = ViewBindings.findChildViewById(rootView, id);
            if (rclContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a differently typed root throws ClassCastException
            // here even though all four children were found.
            return new MarketItemCurrencyFundingRateBinding((LinearLayout) rootView, ivCoin,
                    rclContent, tvName, tvRate);
        }
        // Example: if iv_coin and rcl_content are present but tv_name is missing, the exception
        // message ends with the resource name for tv_name, like package:id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
