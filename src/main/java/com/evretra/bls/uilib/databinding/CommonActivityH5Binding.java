/*
 * Binds the common_activity_h5 layout: a LinearLayout root with four required children, an
 * actionbar FrameLayout, a ProgressBar, a BLStateLayout and a web_view_container FrameLayout.
 * inflate always inflates without attaching, adds the view to the parent only when asked, and then
 * calls bind. bind looks the children up in a fixed order and throws on the first one that is
 * absent. The binding therefore either holds all four views or is not created.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

/**
 *H5Activity
 */
public final class CommonActivityH5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout actionbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final BLStateLayout stateLayout;

    @NonNull
    public final FrameLayout webViewContainer;

    private CommonActivityH5Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout actionbar, @NonNull ProgressBar progress,
            @NonNull BLStateLayout stateLayout, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.progress = progress;
        this.stateLayout = stateLayout;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attaching under the flag's control; with attachToParent true,
        // parent must not be null.
        android.view.View root = inflater.inflate(R.layout.common_activity_h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityH5Binding bind(@NonNull android.view.View rootView) {
        int id;
        // The lookups run actionbar, progress, stateLayout, web_view_container. If, say, progress
        // is absent, the break leaves id as R.id.progress and the last two views are never
        // searched.
        missingId:
        {
            id = R.id.actionbar;
            FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.web_view_container;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new CommonActivityH5Binding((LinearLayout) rootView, actionbar, progress,
                    stateLayout, webViewContainer);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the exception
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
