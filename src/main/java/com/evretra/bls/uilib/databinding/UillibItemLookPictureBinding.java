/*
 * Inflates and binds the look-picture item layout, keeping its ConstraintLayout root together with
 * a PhotoView and a ProgressBar found inside it. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds views that bind actually
 * found. bind looks the children up in a fixed order and either returns a binding or throws naming
 * the first missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class UillibItemLookPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoView ivPhoto;

    @NonNull
    public final ProgressBar progress;

    /**
     * Private, so instances come only from bind, which has already checked that both child views
     * exist.
     */
    private UillibItemLookPictureBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView ivPhoto,
                                         @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UillibItemLookPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UillibItemLookPictureBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching the view, and attaching is then done only on request, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.uillib_item_look_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UillibItemLookPictureBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found; since checks run in order, only the first missing id is reported.
            id = R.id.iv_photo;
            PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new UillibItemLookPictureBinding((ConstraintLayout) rootView, ivPhoto, progress);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
