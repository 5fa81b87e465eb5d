/*
 * Wraps the mine_fragment_login_normal layout, whose root is a LinearLayout, exposing nine
 * required children. They include a CheckBox, its ConstraintLayout group, a plain View named
 * insteadOfClicking, two images, a button row and three GoogleTextView texts. Callers get an
 * instance from either inflate overload or from bind on an already inflated view, and every route
 * ends in bind. bind looks up the nine ids in field order and throws at the first one it cannot
 * find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentLoginNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Receives nine views already null-checked by bind and only stores them.
     */
    private MineFragmentLoginNormalBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ConstraintLayout checkGroup,
            @NonNull View insteadOfClicking, @NonNull ImageView ivClose,
            @NonNull AppCompatImageView ivLogoFbcj, @NonNull LinearLayout llBtn,
            @NonNull GoogleTextView tvAgreement, @NonNull GoogleTextView tvCreateAccount,
            @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkGroup = checkGroup;
        this.insteadOfClicking = insteadOfClicking;
        this.ivClose = ivClose;
        this.ivLogoFbcj = ivLogoFbcj;
        this.llBtn = llBtn;
        this.tvAgreement = tvAgreement;
        this.tvCreateAccount = tvCreateAccount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root parentless and detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater derives the root's layout params from it. The root
        // is added to parent only when attachToParent is true, and a null parent in that case
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.mine_fragment_login_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentLoginNormalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkGroup;
            ConstraintLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkGroup == null) {
                break missingId;
            }

            // insteadOfClicking is bound as a plain View, so any view type carrying this id
            // satisfies the lookup.
            id = R.id.instead_of_clicking;
            View insteadOfClicking = ViewBindings.findChildViewById(rootView, id);
            if (insteadOfClicking == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The lookup does not check the view's type. Because of the generic return, a view of
            // another class with this id would fail at the assignment with ClassCastException
            // rather than with the missing-view message.
            id = R.id.iv_logo_fbcj;
            AppCompatImageView ivLogoFbcj = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoFbcj == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            GoogleTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_create_account;
            GoogleTextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateAccount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires a LinearLayout root; reached only when all nine lookups succeeded.
            return new MineFragmentLoginNormalBinding((LinearLayout) rootView, checkBox, checkGroup,
                    insteadOfClicking, ivClose, ivLogoFbcj, llBtn, tvAgreement, tvCreateAccount,
                    tvTitle);
        }
        // For example, if only tv_title is missing, eight lookups pass and the message names
        // R.id.tv_title, the last id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final CheckBox checkBox;

    /**
     * Typed ConstraintLayout here, unlike the LinearLayout checkGroup in
     * MineFragmentLoginInternationBinding. Code handling both bindings' checkGroup can therefore
     * rely only on a common supertype.
     */
    @NonNull
    public final ConstraintLayout checkGroup;

    /**
     * Holds whatever view the layout declares with instead_of_clicking; only View methods are
     * available without a cast.
     */
    @NonNull
    public final View insteadOfClicking;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLogoFbcj;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final GoogleTextView tvAgreement;

    @NonNull
    public final GoogleTextView tvCreateAccount;

    @NonNull
    public final GoogleTextView tvTitle;
}
