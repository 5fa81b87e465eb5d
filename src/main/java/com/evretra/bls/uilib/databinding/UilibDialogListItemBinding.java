/*
 * Binds the uilib_dialog_list_item layout, whose root is itself a GoogleTextView with no children
 * to look up. The inflate overloads create the view and pass it to bind, which casts it and stores
 * the same object in both rootView and tvItem. Because there is no child lookup, bind has no
 * missing-id path.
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

public final class UilibDialogListItemBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    @NonNull
    public final GoogleTextView tvItem;

    private UilibDialogListItemBinding(@NonNull GoogleTextView rootView,
            @NonNull GoogleTextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uilib_dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogListItemBinding bind(@NonNull View rootView) {
        // bind checks only this one null case explicitly; it does not build a missing-view message
        // because there is no id to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvItem is the root cast to GoogleTextView, so tvItem and getRoot() are the same view; a
        // root of any other type throws ClassCastException.
        GoogleTextView tvItem = (GoogleTextView) rootView;

        return new UilibDialogListItemBinding((GoogleTextView) rootView, tvItem);
    }
}
