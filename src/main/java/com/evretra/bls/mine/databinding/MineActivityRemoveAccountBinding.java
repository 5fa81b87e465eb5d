/*
 * Inflates or binds the remove-account layout: the nested top bar, two images, two tip texts,
 * three name or phone texts and a next button. Each inflate path finishes in bind. bind walks nine
 * ids in a fixed order and builds the instance through the private constructor only when every
 * lookup is non-null. Otherwise it throws and names the first id that was absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MineActivityRemoveAccountBinding implements ViewBinding {

    /**
     * Returned by getRoot. Its declared type matches the cast bind applies to the view it
     * receives.
     */
    private final ConstraintLayout rootView;

    /**
     * Wraps the included top bar in its own binding, so its inner views are reached through that
     * object.
     */
    public final MineIncludeTopActionBarAndLineBinding includeTop;

    public final AppCompatImageView ivMinePersonalHead;

    public final AppCompatImageView ivWarningIcon;

    public final AppCompatTextView tip1;

    public final AppCompatTextView tipTitle;

    public final GoogleTextView tvMineHeadImageName;

    public final SuperTextView tvNext;

    public final GoogleTextView tvUserName;

    public final GoogleTextView tvUserPhone;

    private MineActivityRemoveAccountBinding(ConstraintLayout rootView, MineIncludeTopActionBarAndLineBinding includeTop,
                                             AppCompatImageView ivMinePersonalHead, AppCompatImageView ivWarningIcon,
                                             AppCompatTextView tip1, AppCompatTextView tipTitle,
                                             GoogleTextView tvMineHeadImageName, SuperTextView tvNext,
                                             GoogleTextView tvUserName, GoogleTextView tvUserPhone) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.ivMinePersonalHead = ivMinePersonalHead;
        this.ivWarningIcon = ivWarningIcon;
        this.tip1 = tip1;
        this.tipTitle = tipTitle;
        this.tvMineHeadImageName = tvMineHeadImageName;
        this.tvNext = tvNext;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MineActivityRemoveAccountBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root keeps no LayoutParams from its XML and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static MineActivityRemoveAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflation never attaches here, so the value returned is the layout root that bind
        // expects. Passing the parent still lets it supply LayoutParams.
        View root = inflater.inflate(R.layout.mine_activity_remove_account, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The include is checked first. For example, if include_top is absent, id holds
     * R.id.include_top at the break, no other view is searched and no nested binding is created.
     */
    public static MineActivityRemoveAccountBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // The nested binding is made before the eight remaining lookups, so an exception from
            // it comes ahead of any check on the images or texts.
            MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

            id = R.id.iv_mine_personal_head;
            AppCompatImageView ivMinePersonalHead = ViewBindings.findChildViewById(rootView, id);
            if (ivMinePersonalHead == null) {
                break missingId;
            }

            id = R.id.ivWarningIcon;
            AppCompatImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWarningIcon == null) {
                break missingId;
            }

            id = R.id.tip1;
            AppCompatTextView tip1 = ViewBindings.findChildViewById(rootView, id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tipTitle;
            AppCompatTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipTitle == null) {
                break missingId;
            }

            id = R.id.tv_mine_head_image_name;
            GoogleTextView tvMineHeadImageName = ViewBindings.findChildViewById(rootView, id);
            if (tvMineHeadImageName == null) {
                break missingId;
            }

            id = R.id.tvNext;
            SuperTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            GoogleTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            GoogleTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            // Reached only after all nine views were found. The cast needs the root to be a
            // ConstraintLayout, or ClassCastException is thrown instead.
            return new MineActivityRemoveAccountBinding((ConstraintLayout) rootView, binding_includeTop,
                    ivMinePersonalHead, ivWarningIcon, tip1, tipTitle, tvMineHeadImageName, tvNext,
                    tvUserName, tvUserPhone);
        }
        // id is always the first missing view here, because only a break leads to this line. Its
        // resource name is used so the message reads as a name, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means no partial binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
