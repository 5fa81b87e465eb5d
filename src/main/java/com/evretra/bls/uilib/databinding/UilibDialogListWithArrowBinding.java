/*
 * Wraps the uilib_dialog_list_with_arrow layout: a RelativeLayout root holding a RecyclerView
 * under R.id.rv. Both inflate overloads pass the created root to bind. bind requires that one
 * child and otherwise throws a NullPointerException naming the id. getRoot returns the
 * RelativeLayout itself.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

/**
 * 带箭头的RecyclerView列表中Dialog
 *
 */
public final class UilibDialogListWithArrowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private UilibDialogListWithArrowBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogListWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogListWithArrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false so the returned view is the layout's
        // RelativeLayout root; when attachToParent is true, the root is added afterwards and
        // parent must be non-null.
        View root = inflater.inflate(R.layout.uilib_dialog_list_with_arrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogListWithArrowBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // There is one required lookup, so a failure always reports R.id.rv.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the child is found; any other root
            // type throws ClassCastException.
            return new UilibDialogListWithArrowBinding((RelativeLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
