/*
 * Holds typed references to the root and four child views of the dialog_trade_header layout: two
 * image views (ivClose and the MirrorImageView ivRight) and two GoogleTextViews. Inflation through
 * either overload ends in bind. bind checks iv_close, iv_right, tv_complete and tv_title in order
 * and constructs the instance only when all four exist, so the public fields are never null;
 * otherwise it throws with the first missing id's name.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogTradeHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final MirrorImageView ivRight;

    @NonNull
    public final GoogleTextView tvComplete;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * tvComplete and tvTitle share a type, so their positions here and in the bind call must agree
     * or the two text views are swapped without a compile error.
     */
    private DialogTradeHeaderBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView ivClose, @NonNull MirrorImageView ivRight,
                                     @NonNull GoogleTextView tvComplete, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRight = ivRight;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is created detached and without container layout params.
     */
    @NonNull
    public static DialogTradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root for bind while parent
        // still shapes its layout params. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_trade_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTradeHeaderBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_right;
            MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            GoogleTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DialogTradeHeaderBinding((ConstraintLayout) rootView, ivClose, ivRight,
                    tvComplete, tvTitle);
        }
        // Reached only through a break, so id holds the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
