/*
 * Binds a three-view dialog message layout: a ConstraintLayout root holding a nested
 * ConstraintLayout and title and content text views. Inflation and binding are split, so the same
 * bind logic serves freshly inflated views and existing ones. bind returns a binding only when all
 * three children are found, and otherwise throws.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibVipPloyAskDialogMsgBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMsgRoot;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null.
     */
    private UilibVipPloyAskDialogMsgBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout clMsgRoot, @NonNull GoogleTextView tvContent,
                                            @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.clMsgRoot = clMsgRoot;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibVipPloyAskDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibVipPloyAskDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater does not attach; addView then attaches only on request.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.uilib_vip_ploy_ask_dialog_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibVipPloyAskDialogMsgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookup order is cl_msg_root, tv_content, tv_title. With tv_content and tv_title both
        // absent, id stops at tv_content and that name is reported.
        missingId:
        {
            id = R.id.cl_msg_root;
            ConstraintLayout clMsgRoot = ViewBindings.findChildViewById(rootView, id);
            if (clMsgRoot == null) {
                break missingId;
            }

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new UilibVipPloyAskDialogMsgBinding((ConstraintLayout) rootView, clMsgRoot,
                    tvContent, tvTitle);
        }
        // Resolves the integer id to its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
