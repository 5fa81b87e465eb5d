/*
 * Inflates and binds the date-selection dialog layout, whose LinearLayout root holds a container,
 * two Wheel3DView fields named monthWheelView and yearWheelView, three GoogleTextView texts and a
 * plain divider view. Callers get a binding either from inflate, which builds the layout and
 * passes it straight to bind, or by calling bind on a view tree they already hold. bind checks
 * seven child ids one after another and builds the binding only when all are present; otherwise it
 * throws with the resource name of the first missing one.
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
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;

public final class VipDialogSelectDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContain;

    @NonNull
    public final Wheel3DView monthWheelView;

    @NonNull
    public final GoogleTextView title;

    @NonNull
    public final GoogleTextView tvCancel;

    @NonNull
    public final GoogleTextView tvConfirm;

    @NonNull
    public final View vLine;

    @NonNull
    public final Wheel3DView yearWheelView;

    /**
     * Private, so every instance comes from bind and all eight references are the views found
     * there, never null.
     */
    private VipDialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContain,
                                       @NonNull Wheel3DView monthWheelView, @NonNull GoogleTextView title,
                                       @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvConfirm,
                                       @NonNull View vLine, @NonNull Wheel3DView yearWheelView) {
        this.rootView = rootView;
        this.llContain = llContain;
        this.monthWheelView = monthWheelView;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.vLine = vLine;
        this.yearWheelView = yearWheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for callers with no parent: the root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; attaching happens below only on
        // request, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vip_dialog_select_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipDialogSelectDateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The check order decides the message: if both ll_contain and year_wheel_view are
            // absent, the error names ll_contain because its lookup runs first and breaks out at
            // once.
            id = R.id.ll_contain;
            LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
            if (llContain == null) {
                break missingId;
            }

            id = R.id.month_wheel_view;
            Wheel3DView monthWheelView = ViewBindings.findChildViewById(rootView, id);
            if (monthWheelView == null) {
                break missingId;
            }

            id = R.id.title;
            GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            GoogleTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.v_line;
            // Looked up as a plain View, so any view type with this id satisfies the check.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.year_wheel_view;
            Wheel3DView yearWheelView = ViewBindings.findChildViewById(rootView, id);
            if (yearWheelView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type raises
            // ClassCastException here.
            return new VipDialogSelectDateBinding((LinearLayout) rootView, llContain, monthWheelView,
                    title, tvCancel, tvConfirm, vLine, yearWheelView);
        }
        // Reached only through a break, with id still holding the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
