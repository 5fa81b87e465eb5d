/*
 * Gives typed access to the views of the market_dialog_single_edit layout, which has the same
 * children as the rise-and-fall range binding except for the tv_time view. A caller gets an
 * instance from inflate, which creates the view tree, or from bind, which wraps a tree that
 * already exists; inflate always finishes by calling bind. bind resolves eleven children by id in
 * a fixed order and passes them, with the root, to the private constructor. The root is stored
 * twice, as rootView and as clRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.filter.selectindicators.view.HorizontalScrollEditText;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogSingleEditBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same view as clRoot.
     */
    @NonNull
    private final RConstraintLayout rootView;

    /**
     * Filled from the root itself, not from a child lookup, so bind never reports it as missing.
     */
    @NonNull
    public final RConstraintLayout clRoot;

    @NonNull
    public final HorizontalScrollEditText etValue1;

    @NonNull
    public final HorizontalScrollEditText etValue2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MirrorImageView ivRight;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SuperTextView tvComplete;

    @NonNull
    public final SuperTextView tvReset;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvUnit1;

    @NonNull
    public final GoogleTextView tvUnit2;

    /**
     * Private: bind is the only way in, and it rejects null for each argument before calling here.
     */
    private MarketDialogSingleEditBinding(@NonNull RConstraintLayout rootView,
            @NonNull RConstraintLayout clRoot, @NonNull HorizontalScrollEditText etValue1,
            @NonNull HorizontalScrollEditText etValue2, @NonNull ImageView ivClose,
            @NonNull MirrorImageView ivRight, @NonNull LinearLayout llEdit,
            @NonNull RecyclerView rvList, @NonNull SuperTextView tvComplete,
            @NonNull SuperTextView tvReset, @NonNull GoogleTextView tvTitle,
            @NonNull GoogleTextView tvUnit1, @NonNull GoogleTextView tvUnit2) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.etValue1 = etValue1;
        this.etValue2 = etValue2;
        this.ivClose = ivClose;
        this.ivRight = ivRight;
        this.llEdit = llEdit;
        this.rvList = rvList;
        this.tvComplete = tvComplete;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
    }

    /**
     * Implements ViewBinding; the returned view is what callers attach to a container.
     */
    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Use this overload when no parent is known; the caller attaches the returned root, and its
     * layout_* attributes have no parent to resolve against.
     */
    @NonNull
    public static MarketDialogSingleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketDialogSingleEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false even when attachToParent is true, because inflate with attach
        // set to true returns the parent instead of the inflated root; the parent still supplies
        // its layout params.
        View root = inflater.inflate(R.layout.market_dialog_single_edit, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketDialogSingleEditBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its id.
        int id;
        // Unchecked cast of the root; it happens first, so a root of another type throws
        // ClassCastException before any id is examined.
        RConstraintLayout clRoot = (RConstraintLayout) rootView;

        // Breaking out of this block skips the return and lands on the throw below, with id naming
        // the view that was not found.
        missingId:
        {
            // Example: with every view present except tv_unit2, all ten earlier lookups succeed,
            // id ends as R.id.tv_unit2, and the message names tv_unit2.
            id = R.id.et_value1;
            HorizontalScrollEditText etValue1 = ViewBindings.findChildViewById(rootView, id);
            if (etValue1 == null) {
                break missingId;
            }

            id = R.id.et_value2;
            HorizontalScrollEditText etValue2 = ViewBindings.findChildViewById(rootView, id);
            if (etValue2 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_right;
            MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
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

            id = R.id.tv_unit1;
            GoogleTextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit1 == null) {
                break missingId;
            }

            id = R.id.tv_unit2;
            GoogleTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit2 == null) {
                break missingId;
            }

            // The second cast of rootView matches the constructor's parameter type; the object is
            // the one already in clRoot.
            return new MarketDialogSingleEditBinding((RConstraintLayout) rootView, clRoot, etValue1,
                    etValue2, ivClose, ivRight, llEdit, rvList, tvComplete, tvReset, tvTitle, tvUnit1,
                    tvUnit2);
        }
        // getResourceName gives the full resource name for id; it runs only when a view is
        // missing.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
