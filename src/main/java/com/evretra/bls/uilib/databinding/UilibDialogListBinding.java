/*
 * Wraps the uilib_dialog_list layout: a CardView root containing a RecyclerView looked up by
 * R.id.rv. inflate builds the tree and hands the root to bind. bind returns an instance only when
 * that single lookup succeeds; otherwise it throws a NullPointerException naming the id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

/**
 * RecyclerView弹窗选择
 *
 */
public final class UilibDialogListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView rv;

    private UilibDialogListBinding(@NonNull CardView rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so the returned view is the CardView root;
        // attachToParent true needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.uilib_dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // With a single required child, the failure path can only ever report R.id.rv.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView; the cast is reached only
            // after the RecyclerView is found.
            return new UilibDialogListBinding((CardView) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
