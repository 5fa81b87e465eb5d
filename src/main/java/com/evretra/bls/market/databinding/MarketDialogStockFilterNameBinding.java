/*
 * Binds the market_dialog_stock_filter_name layout to typed references: the root plus seven
 * children found by id, among them an EditText and an RConstraintLayout named clEdit. Unlike the
 * other bindings here, clEdit is a child found by id rather than the root. Because of that, the
 * root is cast only when the constructor is called, after all lookups have passed. inflate creates
 * the tree and calls bind, and bind either returns a fully filled binding or throws naming the
 * first id it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogStockFilterNameBinding implements ViewBinding {
    /**
     * The layout's top-level view; unlike in the sibling bindings, it is a different view from
     * clEdit.
     */
    @NonNull
    private final RConstraintLayout rootView;

    /**
     * A child container looked up by R.id.cl_edit, the first id checked in bind.
     */
    @NonNull
    public final RConstraintLayout clEdit;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final GoogleTextView tvCancel;

    @NonNull
    public final GoogleTextView tvSave;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Called only from bind, once all seven children are known to be non-null.
     */
    private MarketDialogStockFilterNameBinding(@NonNull RConstraintLayout rootView,
            @NonNull RConstraintLayout clEdit, @NonNull EditText etName, @NonNull ImageView ivClear,
            @NonNull ImageView ivLine, @NonNull GoogleTextView tvCancel,
            @NonNull GoogleTextView tvSave, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.clEdit = clEdit;
        this.etName = etName;
        this.ivClear = ivClear;
        this.ivLine = ivLine;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketDialogStockFilterNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so the parent only supplies layout params and the return value is the
     * layout root, then attaches by hand; attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static MarketDialogStockFilterNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_dialog_stock_filter_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketDialogStockFilterNameBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its id.
        int id;
        // No cast comes before this block, so a missing child is reported before the root's type
        // is ever checked.
        missingId:
        {
            // Example: if cl_edit and et_name exist but iv_clear does not, the break leaves id as
            // R.id.iv_clear and the message names iv_clear.
            id = R.id.cl_edit;
            RConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
            if (clEdit == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            GoogleTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens here, so a root that is not an RConstraintLayout throws
            // ClassCastException only after every child has been found.
            return new MarketDialogStockFilterNameBinding((RConstraintLayout) rootView, clEdit, etName,
                    ivClear, ivLine, tvCancel, tvSave, tvTitle);
        }
        // Turns the failing id into its resource name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
