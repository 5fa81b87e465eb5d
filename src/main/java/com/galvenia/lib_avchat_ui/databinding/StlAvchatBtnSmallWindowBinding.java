/*
 * Wraps the small-window button layout, a LinearLayout holding one ImageView and one TextView, and
 * hands out typed references to both. Callers can inflate the layout through inflate, which always
 * ends in bind, or pass an already inflated view straight to bind. bind finds both children and
 * throws if either one is absent.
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
 * StlAvchatBtnSmallWindowBinding
 * <p>
 * 小窗口
 */
public final class StlAvchatBtnSmallWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avchatAudioSmallWindowIcon;

    @NonNull
    public final TextView avchatAudioSmallWindowText;

    /**
     * Private, so bind is the only way to build one, and bind calls it only after both lookups
     * succeed; the fields are therefore never null.
     */
    private StlAvchatBtnSmallWindowBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView avchatAudioSmallWindowIcon,
                                           @NonNull TextView avchatAudioSmallWindowText) {
        this.rootView = rootView;
        this.avchatAudioSmallWindowIcon = avchatAudioSmallWindowIcon;
        this.avchatAudioSmallWindowText = avchatAudioSmallWindowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatBtnSmallWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent, so the root gets no layout params from a parent
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatBtnSmallWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attach set to false lets the layout's own size attributes resolve
        // against the parent without adding the view to it. The add happens below only when asked,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.stl_avchat_btn_small_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatBtnSmallWindowBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.avchat_audio_small_window_icon;
        ImageView avchatAudioSmallWindowIcon = ViewBindings.findChildViewById(rootView, id);
        if (avchatAudioSmallWindowIcon != null) {
            id = R.id.avchat_audio_small_window_text;
            TextView avchatAudioSmallWindowText = ViewBindings.findChildViewById(rootView, id);
            if (avchatAudioSmallWindowText != null) {
                return new StlAvchatBtnSmallWindowBinding((LinearLayout) rootView,
                        avchatAudioSmallWindowIcon, avchatAudioSmallWindowText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the icon is found but the text is not, id now holds the text ID, so the
        // message names that view rather than the icon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
