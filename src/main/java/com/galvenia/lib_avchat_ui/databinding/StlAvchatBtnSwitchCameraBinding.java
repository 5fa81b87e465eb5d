/*
 * Binds the switch-camera button layout, a LinearLayout containing an ImageView and a TextView, to
 * typed fields. inflate creates the view tree and passes it to bind. bind can also be called on
 * its own with a view inflated elsewhere, and it fails fast if either child is missing.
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
 * StlAvchatBtnSwitchCameraBinding
 * <p>
 * 切换摄像头
 */
public final class StlAvchatBtnSwitchCameraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avchatSwitchCameraImg;

    @NonNull
    public final TextView avchatSwitchCameraText;

    private StlAvchatBtnSwitchCameraBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView avchatSwitchCameraImg,
                                            @NonNull TextView avchatSwitchCameraText) {
        this.rootView = rootView;
        this.avchatSwitchCameraImg = avchatSwitchCameraImg;
        this.avchatSwitchCameraText = avchatSwitchCameraText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatBtnSwitchCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root carries no parent-derived layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatBtnSwitchCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.stl_avchat_btn_switch_camera, parent, false);
        if (attachToParent) {
            // Done by hand after inflating with attach set to false; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatBtnSwitchCameraBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.avchat_switch_camera_img;
        // Lookups run image first, then text. The first null skips straight to the exception
        // below, with id still pointing at that view.
        ImageView avchatSwitchCameraImg = ViewBindings.findChildViewById(rootView, id);
        if (avchatSwitchCameraImg != null) {
            id = R.id.avchat_switch_camera_text;
            TextView avchatSwitchCameraText = ViewBindings.findChildViewById(rootView, id);
            if (avchatSwitchCameraText != null) {
                return new StlAvchatBtnSwitchCameraBinding((LinearLayout) rootView,
                        avchatSwitchCameraImg, avchatSwitchCameraText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows the ID name used in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
