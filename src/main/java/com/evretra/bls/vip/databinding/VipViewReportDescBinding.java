/*
 * Binds the vip_view_report_desc layout, whose root is a ConstraintLayout, to typed references for
 * its explain, key and value views. inflate creates the view tree and passes it to bind. bind
 * looks up the three children in order and returns a binding only when all of them exist;
 * otherwise it throws with the resource name of the absent id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.AmountTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewReportDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoogleTextView tvExplain;

    @NonNull
    public final GoogleTextView tvKey;

    @NonNull
    public final AmountTextView tvValue;

    private VipViewReportDescBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull GoogleTextView tvExplain, @NonNull GoogleTextView tvKey,
                                     @NonNull AmountTextView tvValue) {
        this.rootView = rootView;
        this.tvExplain = tvExplain;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewReportDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewReportDescBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout parameters here. It is added to the parent
        // explicitly afterwards, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.vip_view_report_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewReportDescBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. The return inside the block is the only way to skip the throw below.
        missingId: {
            id = R.id.tv_explain;
            GoogleTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_key;
            GoogleTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            // findChildViewById returns a generic type that is cast on assignment, so a view under
            // tv_value that is not an AmountTextView fails with ClassCastException here.
            AmountTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root of the wrong
            // type surfaces after the lookups succeed.
            return new VipViewReportDescBinding((ConstraintLayout) rootView, tvExplain, tvKey, tvValue);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
