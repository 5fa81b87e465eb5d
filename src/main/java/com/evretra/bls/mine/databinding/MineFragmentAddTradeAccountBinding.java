/*
 * Wraps the mine_fragment_add_trade_account layout, whose root is a FrameLayout, exposing a close
 * image, two GoogleRTextView items and a title as final fields. Besides being reached through its
 * own inflate overloads, its bind is called by MineFragmentMainBinding.bind on the included
 * v_account_add view, so this class also checks that embedded copy of the layout.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentAddTradeAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MineFragmentAddTradeAccountBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull GoogleRTextView stvAdd,
            @NonNull GoogleRTextView stvCreate, @NonNull GoogleTextView tvAddTradeTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.stvAdd = stvAdd;
        this.stvCreate = stvCreate;
        this.tvAddTradeTitle = tvAddTradeTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentAddTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentAddTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching happens only through addView below.
        View root = inflater.inflate(R.layout.mine_fragment_add_trade_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentAddTradeAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Lookups run in the order of the fields, and the first null leaves the block with id
            // still naming that view.
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.stv_add;
            GoogleRTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
            if (stvAdd == null) {
                break missingId;
            }

            id = R.id.stv_create;
            GoogleRTextView stvCreate = ViewBindings.findChildViewById(rootView, id);
            if (stvCreate == null) {
                break missingId;
            }

            id = R.id.tv_add_trade_title;
            GoogleTextView tvAddTradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTradeTitle == null) {
                break missingId;
            }

            // Requires rootView to be a FrameLayout, otherwise ClassCastException is thrown. When
            // called from MineFragmentMainBinding, rootView is the included v_account_add view, so
            // that view's type must satisfy this cast.
            return new MineFragmentAddTradeAccountBinding((FrameLayout) rootView, ivClose, stvAdd, stvCreate, tvAddTradeTitle);
        }
        // A failure here propagates out of MineFragmentMainBinding.bind unchanged, since that
        // caller does not catch it. For instance, a missing stv_create aborts binding of the whole
        // mine_fragment_main tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final GoogleRTextView stvAdd;

    @NonNull
    public final GoogleRTextView stvCreate;

    @NonNull
    public final GoogleTextView tvAddTradeTitle;
}
