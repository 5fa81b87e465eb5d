/*
 * Binds the market_dialog_select_indicator layout to typed, final references: the layout's root,
 * which is also stored as clRoot, plus five children found by id. Both inflate overloads end in
 * bind, which is the only caller of the private constructor. bind checks each child in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id.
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

public final class MarketDialogSelectIndicatorBinding implements ViewBinding {
    /**
     * Same object as clRoot; exposed only through getRoot.
     */
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final RConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final GoogleTextView tvClear;

    @NonNull
    public final SuperTextView tvResultCount;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Only bind calls this, after checking every argument, so the stored fields are never null.
     */
    private MarketDialogSelectIndicatorBinding(@NonNull RConstraintLayout rootView,
            @NonNull RConstraintLayout clRoot, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvList, @NonNull GoogleTextView tvClear,
            @NonNull SuperTextView tvResultCount, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.rvList = rvList;
        this.tvClear = tvClear;
        this.tvResultCount = tvResultCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketDialogSelectIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching, so the parent only supplies layout params and the
     * return value stays the layout's own root. It is then added by hand when attachToParent is
     * true, which requires a non-null parent.
     */
    @NonNull
    public static MarketDialogSelectIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_dialog_select_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketDialogSelectIndicatorBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its id.
        int id;
        // Casting before the lookups means a root of the wrong type fails with ClassCastException
        // before any id is checked.
        RConstraintLayout clRoot = (RConstraintLayout) rootView;

        // Five lookups in order; for example, if iv_close and rv_list exist but tv_clear does not,
        // the break leaves id as R.id.tv_clear, and tv_result_count and tv_title are never looked
        // up.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            GoogleTextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_result_count;
            SuperTextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MarketDialogSelectIndicatorBinding((RConstraintLayout) rootView, clRoot, ivClose,
                    rvList, tvClear, tvResultCount, tvTitle);
        }
        // Reached only by a break; the numeric id is resolved to its resource name for the
        // message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
