/*
 * Holds references to the switch-to-audio button layout: a LinearLayout root, an ImageView and a
 * TextView used for tips. bind resolves the two children by ID and builds the binding only when
 * both exist. The inflate overloads create the view tree and delegate to bind.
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
 * StlAvchatBtnToAudioBinding
 * <p>
 * 切换为语音
 */
public final class StlAvchatBtnToAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toAudioImg;

    @NonNull
    public final TextView toAudioTips;

    /**
     * The constructor is private and is fed only by bind after its null checks, so none of the
     * three references can be null.
     */
    private StlAvchatBtnToAudioBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView toAudioImg,
                                       @NonNull TextView toAudioTips) {
        this.rootView = rootView;
        this.toAudioImg = toAudioImg;
        this.toAudioTips = toAudioTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatBtnToAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatBtnToAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates against parent without attaching so the root's width and height attributes
        // still apply; attaching with a null parent throws.
        View root = inflater.inflate(R.layout.stl_avchat_btn_to_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatBtnToAudioBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.to_audio_img;
        ImageView toAudioImg = ViewBindings.findChildViewById(rootView, id);
        if (toAudioImg != null) {
            id = R.id.to_audio_tips;
            TextView toAudioTips = ViewBindings.findChildViewById(rootView, id);
            if (toAudioTips != null) {
                // The cast assumes the bound root is a LinearLayout, which is the type getRoot
                // returns.
                return new StlAvchatBtnToAudioBinding((LinearLayout) rootView,
                        toAudioImg, toAudioTips);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With the image missing, the message names to_audio_img; with only the tips view missing,
        // the reassigned id makes it name to_audio_tips.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
