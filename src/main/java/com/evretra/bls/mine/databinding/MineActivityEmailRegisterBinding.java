/*
 * Binds the email-registration layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each of the ten required child
 * views by id and throws as soon as one is absent. A successful bind stores the root and every
 * child in final fields, so callers find each view by id once and then use the fields.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MineActivityEmailRegisterBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, as ViewBinding requires; it is the same
     * object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RConstraintLayout clCode;

    @NonNull
    public final GoogleEditText etCode;

    @NonNull
    public final ClearEditTextView etEmail;

    @NonNull
    public final FrameLayout flActionbar;

    @NonNull
    public final GoogleTextView tvCountDown;

    @NonNull
    public final GoogleTextView tvDesc;

    @NonNull
    public final SuperTextView tvGetCode;

    @NonNull
    public final GoogleTextView tvRegister;

    @NonNull
    public final GoogleTextView tvTip;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * arguments is null; the constructor only stores them.
     */
    private MineActivityEmailRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull RConstraintLayout clCode,
            @NonNull GoogleEditText etCode, @NonNull ClearEditTextView etEmail, @NonNull FrameLayout flActionbar,
            @NonNull GoogleTextView tvCountDown, @NonNull GoogleTextView tvDesc, @NonNull SuperTextView tvGetCode,
            @NonNull GoogleTextView tvRegister, @NonNull GoogleTextView tvTip, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.clCode = clCode;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.flActionbar = flActionbar;
        this.tvCountDown = tvCountDown;
        this.tvDesc = tvDesc;
        this.tvGetCode = tvGetCode;
        this.tvRegister = tvRegister;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller must place it.
     */
    @NonNull
    public static MineActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching is always false here and done by hand below, because inflating with attach set
        // to true would return the parent rather than the layout's own root, and bind needs that
        // root.
        View root = inflater.inflate(R.layout.mine_activity_email_register, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityEmailRegisterBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed. Lookups run in a fixed order, so if several views are missing, only the first
        // one is reported; for example, cl_code is reported before et_code.
        missingId: {
            id = R.id.cl_code;
            RConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
            if (clCode == null) {
                break missingId;
            }

            id = R.id.et_code;
            GoogleEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_email;
            ClearEditTextView etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            GoogleTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            GoogleTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            SuperTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_register;
            GoogleTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all ten children were found.
            return new MineActivityEmailRegisterBinding((ConstraintLayout) rootView, clCode, etCode, etEmail,
                    flActionbar, tvCountDown, tvDesc, tvGetCode, tvRegister, tvTip, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/name string, so a missing tv_tip yields a message ending in id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
