/*
 * Binds the dialing floating-window layout, a ConstraintLayout with an icon, a time text and a tip
 * text. The layout's root also serves as avchatAudioFloatLayout, so that field and getRoot refer
 * to the same object. bind checks the icon, time and tip in that order and throws, naming the
 * first one missing. inflate creates the view tree and defers to bind.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

/**
 * StlAvchatFloatDialingBinding
 * <p>
 * 拨号中悬浮窗视图
 */
public final class StlAvchatFloatDialingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avchatAudioDialingIcon;

    /**
     * Same object as the root. It is taken from the bound view itself, so no lookup can fail for
     * it.
     */
    @NonNull
    public final ConstraintLayout avchatAudioFloatLayout;

    @NonNull
    public final TextView avchatAudioFloatTime;

    @NonNull
    public final TextView avchatAudioFloatTip;

    /**
     * Private and invoked only by bind after all three lookups succeed, so every field holds a
     * real view.
     */
    private StlAvchatFloatDialingBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView avchatAudioDialingIcon,
                                         @NonNull ConstraintLayout avchatAudioFloatLayout,
                                         @NonNull TextView avchatAudioFloatTime,
                                         @NonNull TextView avchatAudioFloatTip) {
        this.rootView = rootView;
        this.avchatAudioDialingIcon = avchatAudioDialingIcon;
        this.avchatAudioFloatLayout = avchatAudioFloatLayout;
        this.avchatAudioFloatTime = avchatAudioFloatTime;
        this.avchatAudioFloatTip = avchatAudioFloatTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatFloatDialingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatFloatDialingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent with attach set to false lets the root's layout attributes resolve
        // against parent while leaving the actual add to the check below. Setting attachToParent
        // to true with a null parent throws.
        View root = inflater.inflate(R.layout.stl_avchat_float_dialing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatFloatDialingBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.avchat_audio_dialing_icon;
        AppCompatImageView avchatAudioDialingIcon = ViewBindings.findChildViewById(rootView, id);
        if (avchatAudioDialingIcon != null) {
            // The float layout is the root view itself
            ConstraintLayout avchatAudioFloatLayout = (ConstraintLayout) rootView;
            id = R.id.avchat_audio_float_time;
            TextView avchatAudioFloatTime = ViewBindings.findChildViewById(rootView, id);
            if (avchatAudioFloatTime != null) {
                // id is reassigned before each lookup. For example, if the icon and time are found
                // but the tip is missing, the message names avchat_audio_float_tip.
                id = R.id.avchat_audio_float_tip;
                TextView avchatAudioFloatTip = ViewBindings.findChildViewById(rootView, id);
                if (avchatAudioFloatTip != null) {
                    return new StlAvchatFloatDialingBinding((ConstraintLayout) rootView,
                            avchatAudioDialingIcon, avchatAudioFloatLayout, avchatAudioFloatTime,
                            avchatAudioFloatTip);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
