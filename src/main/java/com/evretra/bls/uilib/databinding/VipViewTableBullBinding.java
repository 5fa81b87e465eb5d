/*
 * Inflates and binds a layout whose root is a single GoogleTextView, which bind returns as both
 * the root and tvContent without any child lookup.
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

public final class VipViewTableBullBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    @NonNull
    public final GoogleTextView tvContent;

    /**
     * Both fields are set to the same view, so writing through tvContent changes the root as well.
     */
    private VipViewTableBullBinding(@NonNull GoogleTextView rootView, @NonNull GoogleTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewTableBullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewTableBullBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below runs only when attachToParent is true and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_view_table_bull, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewTableBullBinding bind(@NonNull View rootView) {
        // The annotation on the parameter is not enforced at runtime, so a null root is rejected
        // here with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root directly throws ClassCastException when the inflated root is not a
        // GoogleTextView.
        GoogleTextView tvContent = (GoogleTextView) rootView;
        return new VipViewTableBullBinding(tvContent, tvContent);
    }
}
