/*
 * Binds the third-party authorization confirmation layout to typed view references. inflate builds
 * the view tree and passes its root to bind, which resolves thirteen child views by id. bind
 * throws at the first view that is absent, naming it, and otherwise stores every view in a final
 * field. main is not searched for like the others; it is the root view itself, so main and the
 * private root reference point to one object. Callers inflate or bind once, use the fields
 * afterwards, and reach the top view through getRoot.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MineActivityForThirdPartyAuthConfirmBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind gives it the same object it gives main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout actionBar;

    @NonNull
    public final CheckBox cbEmail;

    @NonNull
    public final CheckBox cbNameAvatar;

    @NonNull
    public final CheckBox cbPhone;

    @NonNull
    public final ImageView ivAssociation;

    @NonNull
    public final STLRoundImageView ivFastbullLogo;

    @NonNull
    public final STLRoundImageView ivOtherLogo;

    /**
     * Same object as rootView. bind assigns it by casting the root rather than by an id lookup, so
     * it can never trigger the missing-view error.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final GoogleRTextView tvConfirmAuthorization;

    @NonNull
    public final GoogleRTextView tvEmail;

    @NonNull
    public final GoogleRTextView tvName;

    @NonNull
    public final GoogleRTextView tvNotice;

    @NonNull
    public final GoogleRTextView tvPhone;

    @NonNull
    public final GoogleRTextView tvRevokeAuthorization;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; the constructor
     * only stores what it receives.
     */
    private MineActivityForThirdPartyAuthConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout actionBar, @NonNull CheckBox cbEmail, @NonNull CheckBox cbNameAvatar,
            @NonNull CheckBox cbPhone, @NonNull ImageView ivAssociation,
            @NonNull STLRoundImageView ivFastbullLogo, @NonNull STLRoundImageView ivOtherLogo,
            @NonNull ConstraintLayout main, @NonNull GoogleRTextView tvConfirmAuthorization,
            @NonNull GoogleRTextView tvEmail, @NonNull GoogleRTextView tvName, @NonNull GoogleRTextView tvNotice,
            @NonNull GoogleRTextView tvPhone, @NonNull GoogleRTextView tvRevokeAuthorization) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.cbEmail = cbEmail;
        this.cbNameAvatar = cbNameAvatar;
        this.cbPhone = cbPhone;
        this.ivAssociation = ivAssociation;
        this.ivFastbullLogo = ivFastbullLogo;
        this.ivOtherLogo = ivOtherLogo;
        this.main = main;
        this.tvConfirmAuthorization = tvConfirmAuthorization;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvNotice = tvNotice;
        this.tvPhone = tvPhone;
        this.tvRevokeAuthorization = tvRevokeAuthorization;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller decides where the root goes and what
     * layout params it gets.
     */
    @NonNull
    public static MineActivityForThirdPartyAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityForThirdPartyAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false at this call, so the inflater returns the layout's own root
        // rather than the parent, which bind requires. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.mine_activity_for_third_party_auth_confirm, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed child must be present under rootView; the first one absent, in the order below,
     * ends the lookup with an exception.
     */
    @NonNull
    public static MineActivityForThirdPartyAuthConfirmBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // id is updated before each lookup, so a break leaves the block with the id of the view
        // that was not found. For example, if both cbPhone and tvEmail are missing, only cbPhone
        // is reported because it is checked first.
        missingId: {
            id = R.id.actionBar;
            FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.cbEmail;
            CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
            if (cbEmail == null) {
                break missingId;
            }

            id = R.id.cbNameAvatar;
            CheckBox cbNameAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cbNameAvatar == null) {
                break missingId;
            }

            id = R.id.cbPhone;
            CheckBox cbPhone = ViewBindings.findChildViewById(rootView, id);
            if (cbPhone == null) {
                break missingId;
            }

            id = R.id.iv_association;
            ImageView ivAssociation = ViewBindings.findChildViewById(rootView, id);
            if (ivAssociation == null) {
                break missingId;
            }

            id = R.id.ivFastbullLogo;
            STLRoundImageView ivFastbullLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivFastbullLogo == null) {
                break missingId;
            }

            id = R.id.ivOtherLogo;
            STLRoundImageView ivOtherLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherLogo == null) {
                break missingId;
            }

            // No null check is needed here because the root comes from the caller, not from a
            // search. The cast fails with ClassCastException before the remaining lookups run if
            // the root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tv_confirm_authorization;
            GoogleRTextView tvConfirmAuthorization = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmAuthorization == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            GoogleRTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvName;
            GoogleRTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            GoogleRTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            GoogleRTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_revoke_authorization;
            GoogleRTextView tvRevokeAuthorization = ViewBindings.findChildViewById(rootView, id);
            if (tvRevokeAuthorization == null) {
                break missingId;
            }

            // The root is passed twice here, once as rootView and once as main, so both fields
            // refer to one view.
            return new MineActivityForThirdPartyAuthConfirmBinding((ConstraintLayout) rootView, actionBar, cbEmail,
                    cbNameAvatar, cbPhone, ivAssociation, ivFastbullLogo, ivOtherLogo, main, tvConfirmAuthorization,
                    tvEmail, tvName, tvNotice, tvPhone, tvRevokeAuthorization);
        }
        // Reached only through a break. getResourceName converts the stored numeric id into its
        // package:type/name form, so the message names the missing view, for example one ending in
        // id/tv_notice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
