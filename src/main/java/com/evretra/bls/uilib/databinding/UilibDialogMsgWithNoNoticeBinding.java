/*
 * Wraps the uilib_dialog_msg_with_no_notice layout: a LinearLayout root, also exposed as
 * lLayoutBg, holding a CheckBox and a GoogleTextView. The inflate overloads create the tree and
 * pass its root to bind. bind casts the root first, then looks up the CheckBox and then the text
 * view. It returns an instance only if both are found and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * TextView显示内容的dialog 带不再提醒
 *
 */
public final class UilibDialogMsgWithNoNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind fills it from the root by a cast rather than by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout lLayoutBg;

    @NonNull
    public final CheckBox rbNoNotice;

    @NonNull
    public final GoogleTextView tvContent;

    private UilibDialogMsgWithNoNoticeBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout lLayoutBg,
        @NonNull CheckBox rbNoNotice,
        @NonNull GoogleTextView tvContent
    ) {
        this.rootView = rootView;
        this.lLayoutBg = lLayoutBg;
        this.rbNoNotice = rbNoNotice;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogMsgWithNoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogMsgWithNoNoticeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching so the result is the layout root, then attaches it manually;
        // a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.uilib_dialog_msg_with_no_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogMsgWithNoNoticeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Done before any id assignment. It can only throw ClassCastException and never
            // breaks, so id is always assigned before the report below can run.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            // rb_no_notice is checked before tv_content. If both are absent, only rb_no_notice is
            // reported, because the first break ends the block.
            id = R.id.rb_no_notice;
            CheckBox rbNoNotice = ViewBindings.findChildViewById(rootView, id);
            if (rbNoNotice == null) {
                break missingId;
            }

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast again here; any type mismatch would already have thrown at the
            // lLayoutBg cast.
            return new UilibDialogMsgWithNoNoticeBinding((LinearLayout) rootView, lLayoutBg,
                rbNoNotice, tvContent);
        }
        // id holds whichever of the two lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
