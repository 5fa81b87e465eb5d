/*
 * Binds a result screen layout whose ConstraintLayout root holds six children: fl_action_bar,
 * iv_post_order_result, rv_response, tv_edit, tv_finish and tv_result_title. Either inflate
 * overload creates the layout and passes its root to bind. bind finds the six children in that
 * order. The binding is built only if every one is present; otherwise an exception names the first
 * one missing. Callers reach the children through the public fields and the root through getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MockActivityResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flActionBar;

    @NonNull
    public final ImageView ivPostOrderResult;

    @NonNull
    public final RecyclerView rvResponse;

    @NonNull
    public final SuperTextView tvEdit;

    @NonNull
    public final SuperTextView tvFinish;

    @NonNull
    public final GoogleTextView tvResultTitle;

    private MockActivityResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flActionBar, @NonNull ImageView ivPostOrderResult,
            @NonNull RecyclerView rvResponse, @NonNull SuperTextView tvEdit,
            @NonNull SuperTextView tvFinish, @NonNull GoogleTextView tvResultTitle) {
        this.rootView = rootView;
        this.flActionBar = flActionBar;
        this.ivPostOrderResult = ivPostOrderResult;
        this.rvResponse = rvResponse;
        this.tvEdit = tvEdit;
        this.tvFinish = tvFinish;
        this.tvResultTitle = tvResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached with no parent. The caller must add getRoot to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that parent only supplies layout params. Attaching, when wanted,
        // is done by addView below.
        View root = inflater.inflate(R.layout.mock_activity_result, parent, false);
        // parent must be non-null on this branch, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockActivityResultBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // id is set before each of the six lookups, so a break leaves it on the first view in this
        // order that is absent. The views after that one are not searched.
        missingId: {
            id = R.id.fl_action_bar;
            FrameLayout flActionBar = ViewBindings.findChildViewById(rootView, id);
            if (flActionBar == null) {
                break missingId;
            }

            id = R.id.iv_post_order_result;
            ImageView ivPostOrderResult = ViewBindings.findChildViewById(rootView, id);
            if (ivPostOrderResult == null) {
                break missingId;
            }

            id = R.id.rv_response;
            RecyclerView rvResponse = ViewBindings.findChildViewById(rootView, id);
            if (rvResponse == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            SuperTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            SuperTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            GoogleTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // Reached only with all six views found. The root is cast here, so a root that is not
            // a ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new MockActivityResultBinding((ConstraintLayout) rootView, flActionBar,
                    ivPostOrderResult, rvResponse, tvEdit, tvFinish, tvResultTitle);
        }
        // The numeric id becomes its package:type/entry resource name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
