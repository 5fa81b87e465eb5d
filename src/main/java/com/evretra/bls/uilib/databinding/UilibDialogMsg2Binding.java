/*
 * Wraps the uilib_dialog_msg2 layout: a LinearLayout root containing a GoogleTextView found by
 * R.id.tv_content. inflate builds the tree and passes the root to bind. bind exposes the root both
 * as lLayoutBg and through getRoot, and fails with a NullPointerException naming tv_content when
 * that child is missing.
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
public final class UilibDialogMsg2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * looking up an id.
     */
    @NonNull
    public final LinearLayout lLayoutBg;

    @NonNull
    public final GoogleTextView tvContent;

    private UilibDialogMsg2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lLayoutBg, @NonNull GoogleTextView tvContent) {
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
    public static UilibDialogMsg2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogMsg2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uilib_dialog_msg2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogMsg2Binding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // This cast comes before any id is assigned, and it can only fail by throwing
            // ClassCastException, never by breaking. The only break comes after id is set, so the
            // report below always has a defined id.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new UilibDialogMsg2Binding((LinearLayout) rootView, lLayoutBg, tvContent);
        }
        // The only way to get here is a missing tv_content, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
