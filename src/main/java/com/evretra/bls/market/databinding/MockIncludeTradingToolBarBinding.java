/*
 * Binds a tool bar layout whose ConstraintLayout root holds iv_back, iv_down, tv_name and
 * tv_title. Either inflate overload creates the layout and hands its root to bind. bind looks the
 * four children up in that order. It returns a binding with all of them, or throws an exception
 * naming the first one it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MockIncludeTradingToolBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MirrorImageView ivBack;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final GoogleTextView tvName;

    @NonNull
    public final GoogleTextView tvTitle;

    private MockIncludeTradingToolBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull MirrorImageView ivBack, @NonNull ImageView ivDown,
            @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDown = ivDown;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockIncludeTradingToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload inflates the tool bar detached and without a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockIncludeTradingToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that parent only supplies layout params. The explicit addView that
        // follows attaches the tool bar and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mock_include_trading_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockIncludeTradingToolBarBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds the ID that was not found.
        int id;
        // Each lookup first stores its id, so a break out of this block leaves id on the first
        // missing view. The views after it are not searched.
        missingId: {
            id = R.id.iv_back;
            MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached once all four lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new MockIncludeTradingToolBarBinding((ConstraintLayout) rootView, ivBack, ivDown,
                    tvName, tvTitle);
        }
        // The exception message names the missing view by its resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
