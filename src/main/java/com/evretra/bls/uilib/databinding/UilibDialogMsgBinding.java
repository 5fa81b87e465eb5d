/*
 * Wraps the uilib_dialog_msg layout, with the same shape as UilibDialogMsg2Binding: a LinearLayout
 * root exposed as lLayoutBg and through getRoot, and a required GoogleTextView found by
 * R.id.tv_content. inflate creates the tree and passes the root to bind. bind throws a
 * NullPointerException naming tv_content if that child is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * TextView显示内容的dialog
 *
 */
public final class UilibDialogMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself, stored a second time. bind obtains it by a cast, so it never causes a
     * missing-view error.
     */
    @NonNull
    public final LinearLayout lLayoutBg;

    @NonNull
    public final GoogleTextView tvContent;

    private UilibDialogMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
            @NonNull GoogleTextView tvContent) {
        this.rootView = rootView;
        this.lLayoutBg = lLayoutBg;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the LinearLayout root. When
        // attachToParent is true, parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.uilib_dialog_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogMsgBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The root cast precedes the first id assignment; it throws ClassCastException for a
            // root that is not a LinearLayout and never breaks out of the block.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new UilibDialogMsgBinding((LinearLayout) rootView, lLayoutBg, tvContent);
        }
        // Reached only when the tv_content lookup returns null, so id is always R.id.tv_content
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
