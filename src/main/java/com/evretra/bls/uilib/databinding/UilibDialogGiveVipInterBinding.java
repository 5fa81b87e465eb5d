/*
 * Exposes the children of the uilib_dialog_give_vip_inter layout as typed, final fields: two
 * AppCompatImageView and two AppCompatTextView under a ConstraintLayout root. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds an instance only when all four are found. If any lookup fails, it throws
 * a NullPointerException naming the first id that was not found, and no instance is created.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

/**
 * 送会员弹框
 *
 */
public final class UilibDialogGiveVipInterBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the exact view passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView igClose;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final AppCompatTextView tvGiftMember;

    @NonNull
    public final AppCompatTextView tvImmediateGetMember;

    /**
     * Private, so an instance exists only after bind has found every child, which is what lets
     * each field be declared non-null.
     */
    private UilibDialogGiveVipInterBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView igClose,
        @NonNull AppCompatImageView ivVip,
        @NonNull AppCompatTextView tvGiftMember,
        @NonNull AppCompatTextView tvImmediateGetMember
    ) {
        this.rootView = rootView;
        this.igClose = igClose;
        this.ivVip = ivVip;
        this.tvGiftMember = tvGiftMember;
        this.tvImmediateGetMember = tvImmediateGetMember;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the layout root's own layout params from the XML are not
     * applied, and the view is left unattached.
     */
    @NonNull
    public static UilibDialogGiveVipInterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogGiveVipInterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // is what bind needs; the parent still supplies layout params, and it is attached by hand
        // afterwards. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.uilib_dialog_give_vip_inter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogGiveVipInterBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in field order and stop at the first null. For example, if ig_close is
        // present but iv_vip is absent, id still holds R.id.iv_vip when the break runs, so the
        // message names that resource.
        missingId: {
            id = R.id.ig_close;
            AppCompatImageView igClose = ViewBindings.findChildViewById(rootView, id);
            if (igClose == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_gift_member;
            AppCompatTextView tvGiftMember = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftMember == null) {
                break missingId;
            }

            id = R.id.tv_immediate_get_member;
            AppCompatTextView tvImmediateGetMember = ViewBindings.findChildViewById(rootView, id);
            if (tvImmediateGetMember == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than with the
            // missing-view error.
            return new UilibDialogGiveVipInterBinding((ConstraintLayout) rootView, igClose, ivVip,
                tvGiftMember, tvImmediateGetMember);
        }
        // Reached only through a break, and every break follows an assignment to id, so id always
        // holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
