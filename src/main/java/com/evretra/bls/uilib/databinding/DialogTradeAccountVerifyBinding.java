/*
 * Binds the dialog_trade_account_verify layout, giving typed, non-null access to its
 * ConstraintLayout root and ten child views, among them the GoogleEditText etPassword, the
 * SuperTextView stvConfirm and the NiuAccountTagsView vTags. Both inflate overloads create the
 * view tree and delegate to bind, which is also usable on a tree inflated elsewhere. bind looks up
 * the ten ids one by one, stops at the first that is absent and throws naming it. Only when all
 * succeed does it call the private constructor, so the fields never hold null.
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
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class DialogTradeAccountVerifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoogleEditText etPassword;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivPassword;

    @NonNull
    public final STLRoundImageView ivServer;

    @NonNull
    public final SuperTextView stvConfirm;

    @NonNull
    public final GoogleTextView tvName;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final View vBorder;

    @NonNull
    public final View vLine;

    @NonNull
    public final NiuAccountTagsView vTags;

    /**
     * Ten child parameters, including same-typed pairs (ivClose and ivPassword, tvName and
     * tvTitle, vBorder and vLine), are assigned positionally. The call in bind must list them in
     * this exact order, since a swap compiles but mixes up the views.
     */
    private DialogTradeAccountVerifyBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull GoogleEditText etPassword, @NonNull AppCompatImageView ivClose,
                                            @NonNull AppCompatImageView ivPassword, @NonNull STLRoundImageView ivServer,
                                            @NonNull SuperTextView stvConfirm, @NonNull GoogleTextView tvName,
                                            @NonNull GoogleTextView tvTitle, @NonNull View vBorder, @NonNull View vLine,
                                            @NonNull NiuAccountTagsView vTags) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.ivClose = ivClose;
        this.ivPassword = ivPassword;
        this.ivServer = ivServer;
        this.stvConfirm = stvConfirm;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.vBorder = vBorder;
        this.vLine = vLine;
        this.vTags = vTags;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than plain View, so layout-level calls
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false, so the root is neither attached nor given a
     * container's layout params.
     */
    @NonNull
    public static DialogTradeAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTradeAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned root is always the layout's own
        // ConstraintLayout, which bind requires. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_trade_account_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTradeAccountVerifyBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // Lookups follow the field order, which decides the reported id when several are
            // missing: with both ivServer and vTags absent, the exception names ivServer.
            id = R.id.etPassword;
            GoogleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPassword;
            AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.ivServer;
            STLRoundImageView ivServer = ViewBindings.findChildViewById(rootView, id);
            if (ivServer == null) {
                break missingId;
            }

            id = R.id.stvConfirm;
            SuperTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (stvConfirm == null) {
                break missingId;
            }

            id = R.id.tvName;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBorder;
            View vBorder = ViewBindings.findChildViewById(rootView, id);
            if (vBorder == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vTags;
            NiuAccountTagsView vTags = ViewBindings.findChildViewById(rootView, id);
            if (vTags == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root view passed to bind is not a
            // ConstraintLayout, even though every child lookup succeeded.
            return new DialogTradeAccountVerifyBinding((ConstraintLayout) rootView, etPassword,
                    ivClose, ivPassword, ivServer, stvConfirm, tvName, tvTitle, vBorder, vLine, vTags);
        }
        // Converts the int id into its resource name so the thrown NullPointerException message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
