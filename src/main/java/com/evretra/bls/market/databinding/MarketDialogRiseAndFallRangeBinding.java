/*
 * Holds typed references to the views of the market_dialog_rise_and_fall_range layout, so callers
 * reach them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which resolves
 * every child by id and then builds the instance through the private constructor. The root view is
 * also exposed as clRoot, so both names refer to one object, and every field is final and set
 * once.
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

public final class MarketDialogRiseAndFallRangeBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; it is the same instance stored in clRoot.
     */
    @NonNull
    private final RConstraintLayout rootView;

    /**
     * Taken by casting the root in bind rather than by a child lookup, so it can never be the view
     * reported as missing.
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
    public final SuperTextView tvTime;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvUnit1;

    @NonNull
    public final GoogleTextView tvUnit2;

    /**
     * Private so that instances come only from bind, which has already checked each argument
     * against null; the constructor only stores them.
     */
    private MarketDialogRiseAndFallRangeBinding(@NonNull RConstraintLayout rootView,
            @NonNull RConstraintLayout clRoot, @NonNull HorizontalScrollEditText etValue1,
            @NonNull HorizontalScrollEditText etValue2, @NonNull ImageView ivClose,
            @NonNull MirrorImageView ivRight, @NonNull LinearLayout llEdit,
            @NonNull RecyclerView rvList, @NonNull SuperTextView tvComplete,
            @NonNull SuperTextView tvReset, @NonNull SuperTextView tvTime,
            @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUnit1,
            @NonNull GoogleTextView tvUnit2) {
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
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
    }

    /**
     * Returns the top-level view, which callers pass on to whatever hosts the layout.
     */
    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_* attributes on the root have no parent to build layout params from,
     * and the caller must attach the returned root itself.
     */
    @NonNull
    public static MarketDialogRiseAndFallRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketDialogRiseAndFallRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the parent is
        // used only to generate layout params; LayoutInflater returns the parent instead of the
        // inflated root when attaching, and this keeps the returned view the layout's own root.
        View root = inflater.inflate(R.layout.market_dialog_rise_and_fall_range, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketDialogRiseAndFallRangeBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its id.
        int id;
        // The cast runs before any child lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-id error below.
        RConstraintLayout clRoot = (RConstraintLayout) rootView;

        // Each break leaves the block with id still set to the lookup that failed; the return
        // inside the block runs only when all twelve lookups succeed.
        missingId:
        {
            // Example: if et_value1 and et_value2 are found but iv_close is not, id holds
            // R.id.iv_close at the break, the exception names iv_close, and the later ids are
            // never looked up.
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

            id = R.id.tv_time;
            SuperTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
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

            // rootView is cast again here to match the constructor's parameter type; it is the
            // same object already held in clRoot.
            return new MarketDialogRiseAndFallRangeBinding((RConstraintLayout) rootView, clRoot,
                    etValue1, etValue2, ivClose, ivRight, llEdit, rvList, tvComplete, tvReset, tvTime,
                    tvTitle, tvUnit1, tvUnit2);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name for the message, and this lookup runs only on the failure path.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
