/*
 * Holds typed references into a dialog message layout: a ConstraintLayout root, a nested
 * ConstraintLayout, an AppCompatImageView, a MirrorImageView and three text views. Callers either
 * inflate, which creates the root and then binds it, or call bind directly on an existing root.
 * bind looks up all six children in a fixed order and constructs the binding only when every one
 * is present, so fields are never null once a binding exists. Fields are final and assigned once
 * in the private constructor.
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
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibVipDialogMsgBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found as a descendant of rootView by its own id, so it is a separate view from the root
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clMsgRoot;

    @NonNull
    public final AppCompatImageView ivVip;

    /**
     * Typed as MirrorImageView, so the element with id iv_vip_check must be that class or a
     * subclass; otherwise the assignment of the lookup result throws ClassCastException.
     */
    @NonNull
    public final MirrorImageView ivVipCheck;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvVipCheck;

    private UilibVipDialogMsgBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clMsgRoot, @NonNull AppCompatImageView ivVip,
                                     @NonNull MirrorImageView ivVipCheck, @NonNull GoogleTextView tvContent,
                                     @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvVipCheck) {
        this.rootView = rootView;
        this.clMsgRoot = clMsgRoot;
        this.ivVip = ivVip;
        this.ivVipCheck = ivVipCheck;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvVipCheck = tvVipCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibVipDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibVipDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent, if any, only shapes the root's layout params. The root is attached
        // below, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.uilib_vip_dialog_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibVipDialogMsgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Example: a layout lacking tv_title but having the others passes cl_msg_root, iv_vip,
        // iv_vip_check and tv_content, then breaks with id equal to tv_title, which the message
        // names.
        missingId:
        {
            id = R.id.cl_msg_root;
            ConstraintLayout clMsgRoot = ViewBindings.findChildViewById(rootView, id);
            if (clMsgRoot == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_check;
            MirrorImageView ivVipCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivVipCheck == null) {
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

            id = R.id.tv_vip_check;
            GoogleTextView tvVipCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCheck == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a layout whose top view is not a
            // ConstraintLayout.
            return new UilibVipDialogMsgBinding((ConstraintLayout) rootView, clMsgRoot, ivVip,
                    ivVipCheck, tvContent, tvTitle, tvVipCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
