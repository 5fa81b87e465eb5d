/*
 * Binds a quote-list item layout whose ConstraintLayout root holds a group and three text views.
 * Either inflate overload creates the item and passes its root to bind. bind looks up
 * pre_after_group, tv_chg, tv_pre_after_chgRate and tv_pre_after_tag in that order. It returns
 * them together with the root, or throws naming the first one that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MkItemQuoteChgPaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group preAfterGroup;

    @NonNull
    public final GoogleTextView tvChg;

    @NonNull
    public final GoogleTextView tvPreAfterChgRate;

    @NonNull
    public final GoogleTextView tvPreAfterTag;

    private MkItemQuoteChgPaBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group preAfterGroup, @NonNull GoogleTextView tvChg,
            @NonNull GoogleTextView tvPreAfterChgRate, @NonNull GoogleTextView tvPreAfterTag) {
        this.rootView = rootView;
        this.preAfterGroup = preAfterGroup;
        this.tvChg = tvChg;
        this.tvPreAfterChgRate = tvPreAfterChgRate;
        this.tvPreAfterTag = tvPreAfterTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MkItemQuoteChgPaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item is inflated detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MkItemQuoteChgPaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false applies parent's layout params to root without
        // attaching it. Attaching is done separately by addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mk_item_quote_chg_pa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MkItemQuoteChgPaBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // id is updated before each lookup, so a break leaves it on the first view in this order
        // that was not found.
        missingId: {
            id = R.id.pre_after_group;
            Group preAfterGroup = ViewBindings.findChildViewById(rootView, id);
            if (preAfterGroup == null) {
                break missingId;
            }

            id = R.id.tv_chg;
            GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
            if (tvChg == null) {
                break missingId;
            }

            id = R.id.tv_pre_after_chgRate;
            GoogleTextView tvPreAfterChgRate = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAfterChgRate == null) {
                break missingId;
            }

            id = R.id.tv_pre_after_tag;
            GoogleTextView tvPreAfterTag = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAfterTag == null) {
                break missingId;
            }

            // The cast happens only after all four views are found. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view
            // exception.
            return new MkItemQuoteChgPaBinding((ConstraintLayout) rootView, preAfterGroup, tvChg,
                    tvPreAfterChgRate, tvPreAfterTag);
        }
        // The id is turned into its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
