/*
 * Exposes the children of the uilib_dialog_pic_select layout: a RecyclerView and a DialogTitleBar
 * under a ConstraintLayout root. Both inflate overloads hand the created root to bind. bind looks
 * up the list first and the title bar second, and builds an instance only when both exist. If
 * either is absent, it throws a NullPointerException naming the first id that was not found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class UilibDialogPicSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvItem;

    /**
     * Found by R.id.v_titlebar. It must resolve to a DialogTitleBar, because the lookup result is
     * assigned to a variable of that type.
     */
    @NonNull
    public final DialogTitleBar vTitlebar;

    private UilibDialogPicSelectBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvItem,
        @NonNull DialogTitleBar vTitlebar
    ) {
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.vTitlebar = vTitlebar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogPicSelectBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // inflate always uses attachToRoot false so it returns the ConstraintLayout root that bind
        // expects; the optional attach afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.uilib_dialog_pic_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogPicSelectBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Order of checks: rv_item, then v_titlebar. For example, if rv_item is present and
        // v_titlebar is absent, id is R.id.v_titlebar at the break.
        missingId: {
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.v_titlebar;
            DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (vTitlebar == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException and not with a missing-view
            // error.
            return new UilibDialogPicSelectBinding((ConstraintLayout) rootView, rvItem, vTitlebar);
        }
        // Every break follows an assignment to id, so the name reported is always that of the
        // lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
