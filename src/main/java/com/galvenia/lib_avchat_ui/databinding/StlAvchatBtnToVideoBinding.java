/*
 * Typed view holder for the switch-to-video button layout, whose LinearLayout root contains an
 * ImageView and a TextView. Creation always ends in bind, which checks both children in a fixed
 * order. If one is missing, bind throws a NullPointerException naming the first missing ID instead
 * of returning a partial binding.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

/**
 * StlAvchatBtnToVideoBinding
 * <p>
 * 切换为视频
 */
public final class StlAvchatBtnToVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toVideoImg;

    @NonNull
    public final TextView toVideoText;

    /**
     * Called only from bind once both children have been found, which is what lets the public
     * fields be final and non-null.
     */
    private StlAvchatBtnToVideoBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView toVideoImg,
                                       @NonNull TextView toVideoText) {
        this.rootView = rootView;
        this.toVideoImg = toVideoImg;
        this.toVideoText = toVideoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatBtnToVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach; the root then lacks layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatBtnToVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.stl_avchat_btn_to_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatBtnToVideoBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.to_video_img;
        // Returns null rather than throwing when the ID is absent, which is why each lookup is
        // followed by a null check.
        ImageView toVideoImg = ViewBindings.findChildViewById(rootView, id);
        if (toVideoImg != null) {
            id = R.id.to_video_text;
            TextView toVideoText = ViewBindings.findChildViewById(rootView, id);
            if (toVideoText != null) {
                return new StlAvchatBtnToVideoBinding((LinearLayout) rootView,
                        toVideoImg, toVideoText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException even though rootView itself is non-null; it
        // signals that the layout lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
