/*
 * Binds the large and small preview layout: a ConstraintLayout holding a large preview container
 * with its cover view, a small preview container with its cover image, two guidelines and a click
 * view. bind resolves all seven children in a fixed order, with one nested null check per lookup.
 * It creates the binding only when every child is found. The inflate overloads create the tree and
 * hand it to bind, and any missing child ends in a NullPointerException naming its ID.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

/**
 * StlAvchatSurfaceLayoutBinding
 * <p>
 * 大小预览画面布局
 */
public final class StlAvchatSurfaceLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, unlike smallCover, so callers get no ImageView methods on it.
     */
    @NonNull
    public final View largeCover;

    @NonNull
    public final FrameLayout largePreviewLayout;

    /**
     * Guidelines are found like any other child view; a layout without them fails bind just as a
     * missing container would.
     */
    @NonNull
    public final Guideline smallBottomGuideline;

    @NonNull
    public final ImageView smallCover;

    @NonNull
    public final Guideline smallLeftGuideline;

    @NonNull
    public final FrameLayout smallPreviewLayout;

    @NonNull
    public final View smallSurfaceClickView;

    /**
     * Private; bind is the only caller and passes it seven views it has already checked for null.
     */
    private StlAvchatSurfaceLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull View largeCover,
                                          @NonNull FrameLayout largePreviewLayout,
                                          @NonNull Guideline smallBottomGuideline,
                                          @NonNull ImageView smallCover,
                                          @NonNull Guideline smallLeftGuideline,
                                          @NonNull FrameLayout smallPreviewLayout,
                                          @NonNull View smallSurfaceClickView) {
        this.rootView = rootView;
        this.largeCover = largeCover;
        this.largePreviewLayout = largePreviewLayout;
        this.smallBottomGuideline = smallBottomGuideline;
        this.smallCover = smallCover;
        this.smallLeftGuideline = smallLeftGuideline;
        this.smallPreviewLayout = smallPreviewLayout;
        this.smallSurfaceClickView = smallSurfaceClickView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Parent is passed only so the root's layout attributes turn into params for it. The add
        // is done below when asked, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.stl_avchat_surface_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.large_cover;
        // Lookup order is large cover, large preview, bottom guideline, small cover, left
        // guideline, small preview, click view; the first null aborts the rest.
        View largeCover = ViewBindings.findChildViewById(rootView, id);
        if (largeCover != null) {
            id = R.id.large_preview_layout;
            FrameLayout largePreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (largePreviewLayout != null) {
                id = R.id.small_bottom_guideline;
                Guideline smallBottomGuideline = ViewBindings.findChildViewById(rootView, id);
                if (smallBottomGuideline != null) {
                    id = R.id.small_cover;
                    ImageView smallCover = ViewBindings.findChildViewById(rootView, id);
                    if (smallCover != null) {
                        id = R.id.small_left_guideline;
                        Guideline smallLeftGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (smallLeftGuideline != null) {
                            id = R.id.small_preview_layout;
                            FrameLayout smallPreviewLayout = ViewBindings.findChildViewById(rootView, id);
                            if (smallPreviewLayout != null) {
                                id = R.id.small_surface_click_view;
                                View smallSurfaceClickView = ViewBindings.findChildViewById(rootView, id);
                                if (smallSurfaceClickView != null) {
                                    // All seven checks have passed; the root cast requires a
                                    // ConstraintLayout.
                                    return new StlAvchatSurfaceLayoutBinding((ConstraintLayout) rootView,
                                            largeCover, largePreviewLayout, smallBottomGuideline,
                                            smallCover, smallLeftGuideline, smallPreviewLayout,
                                            smallSurfaceClickView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five lookups succeed and small_preview_layout is absent, id
        // was last set to that ID. The message then names it, and small_surface_click_view is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
