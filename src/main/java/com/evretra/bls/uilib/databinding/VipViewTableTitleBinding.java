/*
 * Binds a layout made of a single GoogleTextView. Inflation with the layout reference goes through
 * bind, which casts that view once and exposes it both as getRoot and as tvTitle. Callers can use
 * either field interchangeably.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class VipViewTableTitleBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    @NonNull
    public final GoogleTextView tvTitle;

    private VipViewTableTitleBinding(@NonNull GoogleTextView rootView,
            @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewTableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewTableTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, still supplies layout params; adding the view is done separately
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vip_view_table_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewTableTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The title is the root itself rather than a found child, so a layout whose root is not a
        // GoogleTextView fails with ClassCastException.
        GoogleTextView tvTitle = (GoogleTextView) rootView;

        return new VipViewTableTitleBinding((GoogleTextView) rootView, tvTitle);
    }
}
