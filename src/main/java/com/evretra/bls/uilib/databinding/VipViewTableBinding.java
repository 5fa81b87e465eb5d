/*
 * Inflates and binds a layout whose root view is itself a GoogleTextView, so bind looks up no
 * children and the same object serves as both root and tvContent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class VipViewTableBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    @NonNull
    public final GoogleTextView tvContent;

    /**
     * rootView and tvContent receive the same view, so getRoot and tvContent refer to one object.
     */
    private VipViewTableBinding(@NonNull GoogleTextView rootView, @NonNull GoogleTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewTableBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a manual addView below means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vip_view_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewTableBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at runtime, so this check gives a
        // NullPointerException with a plain message before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a GoogleTextView; no missing-id
        // error can occur because nothing is looked up.
        GoogleTextView tvContent = (GoogleTextView) rootView;
        return new VipViewTableBinding(tvContent, tvContent);
    }
}
