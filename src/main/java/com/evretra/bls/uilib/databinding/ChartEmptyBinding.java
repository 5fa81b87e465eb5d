/*
 * Wraps the chart_empty layout, a FrameLayout root holding one GoogleTextView with the ID
 * tv_abnormal, and exposes both views as typed fields. Callers either use one of the two inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which finds the
 * child, checks that it exists and builds the instance.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 无数据的时候用到的占位布局
 */
public final class ChartEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GoogleTextView tvAbnormal;

    private ChartEmptyBinding(@NonNull FrameLayout rootView, @NonNull GoogleTextView tvAbnormal) {
        this.rootView = rootView;
        this.tvAbnormal = tvAbnormal;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and attachToParent is applied by hand below, so a
        // true flag with a null parent fails at addView.
        android.view.View root = inflater.inflate(R.layout.chart_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartEmptyBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup, so when the block is left by break it still names the view
        // that was not found.
        missingId:
        {
            id = R.id.tv_abnormal;
            GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormal == null) {
                break missingId;
            }

            return new ChartEmptyBinding((FrameLayout) rootView, tvAbnormal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
