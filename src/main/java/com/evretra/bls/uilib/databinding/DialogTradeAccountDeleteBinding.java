/*
 * Gives typed access to the root and seven child views of the dialog_trade_account_delete layout.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * tree to bind. Both routes end in bind, which checks the ids line, rtv_close, rtv_think,
 * tv_content, tv_punish1, tv_punish2 and tv_title in that order. The instance is built only once
 * all seven are found, so its public final fields are never null, and the first absent id aborts
 * with an exception.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogTradeAccountDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final GoogleRTextView rtvClose;

    @NonNull
    public final GoogleRTextView rtvThink;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvPunish1;

    @NonNull
    public final GoogleTextView tvPunish2;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Four GoogleTextView parameters and two GoogleRTextView parameters sit side by side, so the
     * argument order in bind must match this list exactly; a swap compiles but could, for
     * instance, bind tvPunish1 to the tv_punish2 view.
     */
    private DialogTradeAccountDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                            @NonNull GoogleRTextView rtvClose, @NonNull GoogleRTextView rtvThink,
                                            @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvPunish1,
                                            @NonNull GoogleTextView tvPunish2, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.rtvClose = rtvClose;
        this.rtvThink = rtvThink;
        this.tvContent = tvContent;
        this.tvPunish1 = tvPunish1;
        this.tvPunish2 = tvPunish2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root has no container layout params and is not attached; the
     * caller must place it.
     */
    @NonNull
    public static DialogTradeAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTradeAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attaching is done separately so the
        // returned root is the layout's root, not parent. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_trade_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTradeAccountDeleteBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rtv_close;
            GoogleRTextView rtvClose = ViewBindings.findChildViewById(rootView, id);
            if (rtvClose == null) {
                break missingId;
            }

            id = R.id.rtv_think;
            GoogleRTextView rtvThink = ViewBindings.findChildViewById(rootView, id);
            if (rtvThink == null) {
                break missingId;
            }

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_punish1;
            GoogleTextView tvPunish1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPunish1 == null) {
                break missingId;
            }

            id = R.id.tv_punish2;
            GoogleTextView tvPunish2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPunish2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new DialogTradeAccountDeleteBinding((ConstraintLayout) rootView, line, rtvClose,
                    rtvThink, tvContent, tvPunish1, tvPunish2, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // tv_punish2, for example, is reported by that resource name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
