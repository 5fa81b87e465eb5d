/*
 * Holds typed references to the views in the market_dialog_sma_select layout: the root, stored
 * both privately and as clRoot, along with an ImageView, two RecyclerViews, two SuperTextViews and
 * three GoogleTextViews. inflate builds the tree and hands its root to bind, and bind may also be
 * called directly on a tree inflated elsewhere. bind finds the eight children by id in a fixed
 * order and only then constructs the binding, so no instance is built while a looked-up view is
 * null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogSmaSelectBinding implements ViewBinding {
    /**
     * Exposed through getRoot and identical to clRoot.
     */
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final RConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    /**
     * rvList1 and rvList2 come from rv_list_1 and rv_list_2; each is looked up separately, and if
     * either one is missing the bind stops.
     */
    @NonNull
    public final RecyclerView rvList1;

    @NonNull
    public final RecyclerView rvList2;

    @NonNull
    public final SuperTextView tvComplete;

    @NonNull
    public final SuperTextView tvReset;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvTitle1;

    @NonNull
    public final GoogleTextView tvTitle2;

    /**
     * Stores the checked views; only bind calls it.
     */
    private MarketDialogSmaSelectBinding(@NonNull RConstraintLayout rootView,
            @NonNull RConstraintLayout clRoot, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvList1, @NonNull RecyclerView rvList2,
            @NonNull SuperTextView tvComplete, @NonNull SuperTextView tvReset,
            @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitle1,
            @NonNull GoogleTextView tvTitle2) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.rvList1 = rvList1;
        this.rvList2 = rvList2;
        this.tvComplete = tvComplete;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketDialogSmaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and then calling addView keeps the returned view equal to
     * the layout's root, while the parent still provides layout params; parent must be non-null
     * when attachToParent is true.
     */
    @NonNull
    public static MarketDialogSmaSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_dialog_sma_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketDialogSmaSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its id.
        int id;
        // The root is cast first; a root of a different type throws ClassCastException, and no
        // child is looked up.
        RConstraintLayout clRoot = (RConstraintLayout) rootView;

        // id always holds the id of the latest lookup, so after a break it names the view that
        // returned null.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Example: if rv_list_1 is found but rv_list_2 is not, id equals R.id.rv_list_2 at the
            // break and the error names rv_list_2; tv_complete and the later views are not
            // searched.
            id = R.id.rv_list_1;
            RecyclerView rvList1 = ViewBindings.findChildViewById(rootView, id);
            if (rvList1 == null) {
                break missingId;
            }

            id = R.id.rv_list_2;
            RecyclerView rvList2 = ViewBindings.findChildViewById(rootView, id);
            if (rvList2 == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            SuperTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            return new MarketDialogSmaSelectBinding((RConstraintLayout) rootView, clRoot, ivClose,
                    rvList1, rvList2, tvComplete, tvReset, tvTitle, tvTitle1, tvTitle2);
        }
        // Reached only after a break; the name lookup runs only on this failure path.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
