/*
 * Binds the seven views of the volatility layout, which is inflated straight into a parent
 * supplied by the caller; that parent becomes the binding's root. inflate attaches the layout to
 * parent and passes parent to bind. bind finds group, iv_next, line, recycle, symbol, title and v
 * in that order. It then builds the binding, or throws for the first view it cannot find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewVolatilityBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view was passed to bind directly. getRoot
     * returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final MirrorImageView ivNext;

    @NonNull
    public final View line;

    @NonNull
    public final BlsDataListView recycle;

    @NonNull
    public final GoogleTextView symbol;

    @NonNull
    public final GoogleTextView title;

    @NonNull
    public final GoogleTextView v;

    private MarketViewVolatilityBinding(@NonNull View rootView, @NonNull Group group,
            @NonNull MirrorImageView ivNext, @NonNull View line, @NonNull BlsDataListView recycle,
            @NonNull GoogleTextView symbol, @NonNull GoogleTextView title,
            @NonNull GoogleTextView v) {
        this.rootView = rootView;
        this.group = group;
        this.ivNext = ivNext;
        this.line = line;
        this.recycle = recycle;
        this.symbol = symbol;
        this.title = title;
        this.v = v;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketViewVolatilityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before any inflation happens, since
        // the binding has no root other than parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This form of inflate makes the layout's views children of parent. The return value is
        // dropped because bind searches parent for them.
        inflater.inflate(R.layout.market_view_volatility, parent);
        return bind(parent);
    }

    @NonNull
    public static MarketViewVolatilityBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // Lookups run in declaration order. id is set before each one, so a break leaves it on the
        // missing view, and the later views are never searched.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_next;
            MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recycle;
            BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.symbol;
            GoogleTextView symbol = ViewBindings.findChildViewById(rootView, id);
            if (symbol == null) {
                break missingId;
            }

            id = R.id.title;
            GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v;
            GoogleTextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // Reached only when all seven lookups have found their view.
            return new MarketViewVolatilityBinding(rootView, group, ivNext, line, recycle, symbol,
                    title, v);
        }
        // The exception message carries the resource name of the first missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
