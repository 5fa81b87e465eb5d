/*
 * Wraps the uilib_dialog_input layout: a LinearLayout root holding a GoogleEditText. inflate
 * builds the tree and passes its root to bind. bind needs exactly one lookup to succeed and
 * otherwise throws a NullPointerException naming the missing id. lLayoutBg and getRoot both return
 * the root itself.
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
import com.evretra.bls.uilib.widget.GoogleEditText;

/**
 * 输入框Dialog
 *
 */
public final class UilibDialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleEditText et;

    /**
     * Not a separate child: bind assigns the root to this field, so it is always the same object
     * as rootView.
     */
    @NonNull
    public final LinearLayout lLayoutBg;

    private UilibDialogInputBinding(@NonNull LinearLayout rootView, @NonNull GoogleEditText et,
            @NonNull LinearLayout lLayoutBg) {
        this.rootView = rootView;
        this.et = et;
        this.lLayoutBg = lLayoutBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching manually after a non-attaching inflate keeps the return value as the layout
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.uilib_dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogInputBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // The only lookup is R.id.et, so any failure reported below names that id.
        missingId: {
            id = R.id.et;
            GoogleEditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            // A cast of the root rather than a lookup; it throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            return new UilibDialogInputBinding((LinearLayout) rootView, et, lLayoutBg);
        }
        // Reached only when the et lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
