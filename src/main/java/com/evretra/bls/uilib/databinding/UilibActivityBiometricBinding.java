/*
 * Wraps an inflated biometric activity layout, whose root is a ConstraintLayout, in a view-binding
 * object. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, then go through bind.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;

public final class UilibActivityBiometricBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private UilibActivityBiometricBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;

    }

    public static UilibActivityBiometricBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);

    }

    public static UilibActivityBiometricBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
       // Passing false makes inflate return the new view itself rather than the parent.
       View root = inflater.inflate(R.layout.uilib_activity_biometric,parent,false);
        if (attachToParent){
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);

    }

    public static UilibActivityBiometricBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");

        } else {
            // The cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new UilibActivityBiometricBinding((ConstraintLayout) rootView);
        }
    }
}
