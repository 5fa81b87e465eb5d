/*
 * Wraps the mine_dialog_sex_select layout, whose root is a ConstraintLayout, and holds six
 * required child views as final fields. Instances come only from bind, called directly or through
 * either inflate overload. bind looks up the six children in a fixed order and stops at the first
 * one missing, so a binding never holds a null view.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineDialogSexSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way in; bind passes views it has already checked for null.
     */
    private MineDialogSexSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMineContainSexMan,
            @NonNull ConstraintLayout clMineContainSexWoman, @NonNull ImageView ivCheckMan,
            @NonNull ImageView ivCheckWoman, @NonNull ImageView ivMineDialogClose,
            @NonNull GoogleTextView tvMineDialogComplete) {
        this.rootView = rootView;
        this.clMineContainSexMan = clMineContainSexMan;
        this.clMineContainSexWoman = clMineContainSexWoman;
        this.ivCheckMan = ivCheckMan;
        this.ivCheckWoman = ivCheckWoman;
        this.ivMineDialogClose = ivMineDialogClose;
        this.tvMineDialogComplete = tvMineDialogComplete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. It is done by addView below only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.mine_dialog_sex_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogSexSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // findChildViewById searches the subtree under rootView but not rootView itself, so an
            // id set on the root would count as missing.
            id = R.id.cl_mine_contain_sex_man;
            ConstraintLayout clMineContainSexMan = ViewBindings.findChildViewById(rootView, id);
            if (clMineContainSexMan == null) {
                break missingId;
            }

            id = R.id.cl_mine_contain_sex_woman;
            ConstraintLayout clMineContainSexWoman = ViewBindings.findChildViewById(rootView, id);
            if (clMineContainSexWoman == null) {
                break missingId;
            }

            id = R.id.iv_check_man;
            ImageView ivCheckMan = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMan == null) {
                break missingId;
            }

            id = R.id.iv_check_woman;
            ImageView ivCheckWoman = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckWoman == null) {
                break missingId;
            }

            id = R.id.iv_mine_dialog_close;
            ImageView ivMineDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMineDialogClose == null) {
                break missingId;
            }

            id = R.id.tv_mine_dialog_complete;
            GoogleTextView tvMineDialogComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvMineDialogComplete == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups pass, so a layout
            // with a different root type fails here with ClassCastException rather than with the
            // missing-view message.
            return new MineDialogSexSelectBinding((ConstraintLayout) rootView, clMineContainSexMan,
                    clMineContainSexWoman, ivCheckMan, ivCheckWoman, ivMineDialogClose,
                    tvMineDialogComplete);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // iv_check_woman is reported by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout clMineContainSexMan;

    @NonNull
    public final ConstraintLayout clMineContainSexWoman;

    @NonNull
    public final ImageView ivCheckMan;

    @NonNull
    public final ImageView ivCheckWoman;

    @NonNull
    public final ImageView ivMineDialogClose;

    @NonNull
    public final GoogleTextView tvMineDialogComplete;
}
