/*
 * Wraps the mine_dialog_select_get_back_psd layout, whose root is a LinearLayout, and exposes its
 * four required children as typed final fields. Both inflate overloads end in bind. bind resolves
 * every child by id before calling the private constructor, so an instance exists only once all
 * four views have been found in one inflated tree.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineDialogSelectGetBackPsdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MineDialogSelectGetBackPsdBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContactBls, @NonNull LinearLayout llVerifyCode,
            @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvWeiChat) {
        this.rootView = rootView;
        this.llContactBls = llContactBls;
        this.llVerifyCode = llVerifyCode;
        this.tvCancel = tvCancel;
        this.tvWeiChat = tvWeiChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineDialogSelectGetBackPsdBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDialogSelectGetBackPsdBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root for bind; a
        // non-null parent only supplies layout params here. Passing attachToParent as true with a
        // null parent reaches addView on null and throws NullPointerException.
        View root = inflater.inflate(R.layout.mine_dialog_select_get_back_psd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDialogSelectGetBackPsdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The id is stored before each lookup so that an early break leaves it naming the view
            // that was not found.
            id = R.id.ll_contact_bls;
            LinearLayout llContactBls = ViewBindings.findChildViewById(rootView, id);
            if (llContactBls == null) {
                break missingId;
            }

            id = R.id.ll_verify_code;
            LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (llVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_wei_chat;
            GoogleTextView tvWeiChat = ViewBindings.findChildViewById(rootView, id);
            if (tvWeiChat == null) {
                break missingId;
            }

            return new MineDialogSelectGetBackPsdBinding((LinearLayout) rootView, llContactBls,
                    llVerifyCode, tvCancel, tvWeiChat);
        }
        // For example, if ll_verify_code is absent, id still holds R.id.ll_verify_code and the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final LinearLayout llContactBls;

    @NonNull
    public final LinearLayout llVerifyCode;

    @NonNull
    public final GoogleTextView tvCancel;

    @NonNull
    public final GoogleTextView tvWeiChat;
}
