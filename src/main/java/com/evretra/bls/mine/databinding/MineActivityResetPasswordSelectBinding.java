/*
 * Inflates or binds the reset-password-select layout: a LinearLayout root holding an action-bar
 * container and two selectable text views. Inflation always feeds bind, which checks the three ids
 * in order. bind returns an instance only when all three views exist and otherwise throws with the
 * first missing id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;

public final class MineActivityResetPasswordSelectBinding implements ViewBinding {

    /**
     * getRoot returns this LinearLayout. bind casts the incoming view to that type.
     */
    private final LinearLayout rootView;

    /**
     * A plain FrameLayout, not a nested binding, so anything placed inside it is not exposed by
     * this class.
     */
    public final FrameLayout flActionbar;

    public final GoogleRTextView tvEmail;

    public final GoogleRTextView tvPhone;

    private MineActivityResetPasswordSelectBinding(LinearLayout rootView, FrameLayout flActionbar,
                                                   GoogleRTextView tvEmail, GoogleRTextView tvPhone) {
        this.rootView = rootView;
        this.flActionbar = flActionbar;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MineActivityResetPasswordSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivityResetPasswordSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                 boolean attachToParent) {
        // Inflates without attaching, so bind gets the layout root and not the parent, while a
        // non-null parent still supplies LayoutParams. A true flag with a null parent throws when
        // addView is called.
        View root = inflater.inflate(R.layout.mine_activity_reset_password_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if fl_actionbar and tv_email are found but tv_phone is not, id holds
     * R.id.tv_phone at the break and that name appears in the exception.
     */
    public static MineActivityResetPasswordSelectBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.tv_email;
            GoogleRTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            GoogleRTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only once all three lookups are non-null. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new MineActivityResetPasswordSelectBinding((LinearLayout) rootView, flActionbar,
                    tvEmail, tvPhone);
        }
        // Only a break leads here, so id names the first absent view, and no instance is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
