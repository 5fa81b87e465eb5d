/*
 * Wraps the mine_fragment_login_internation layout, whose root is a LinearLayout, and exposes
 * seven required children: a CheckBox and its LinearLayout group, a close image, a button row, and
 * three GoogleTextView texts. bind is the single construction path. It runs the seven lookups in
 * field order and either builds the binding or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentLoginInternationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Argument order matches the order used by bind. Swapping two same-typed parameters, such as
     * the three GoogleTextView ones, would compile yet wire the wrong views.
     */
    private MineFragmentLoginInternationBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull LinearLayout checkGroup,
            @NonNull ImageView ivClose, @NonNull LinearLayout llBtn,
            @NonNull GoogleTextView tvAgreement, @NonNull GoogleTextView tvCreateAccount,
            @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkGroup = checkGroup;
        this.ivClose = ivClose;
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
    public static MineFragmentLoginInternationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no container-specific layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentLoginInternationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind receives its root, not the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.mine_fragment_login_internation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentLoginInternationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Each step assigns id before searching, which keeps the error path accurate. Skipping
            // an assignment would report a missing view under the previous id.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkGroup;
            LinearLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkGroup == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            // The cast assumes a LinearLayout root and is reached only after all seven views were
            // found.
            return new MineFragmentLoginInternationBinding((LinearLayout) rootView, checkBox,
                    checkGroup, ivClose, llBtn, tvAgreement, tvCreateAccount, tvTitle);
        }
        // For instance, with tv_agreement absent the first four lookups succeed, the fifth breaks
        // out, and the message names R.id.tv_agreement.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final CheckBox checkBox;

    /**
     * Typed LinearLayout here, whereas MineFragmentLoginNormalBinding types its checkGroup as
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout checkGroup;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final GoogleTextView tvAgreement;

    @NonNull
    public final GoogleTextView tvCreateAccount;

    @NonNull
    public final GoogleTextView tvTitle;
}
