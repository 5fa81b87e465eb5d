/*
 * Gives typed access to the speakerphone button layout: a LinearLayout root with an ImageView and
 * a TextView. Both inflate overloads funnel into bind, which looks up the two children in order.
 * bind either builds the binding or throws, naming the first ID it could not find.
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
 * StlAvchatBtnSpeakerphoneBinding
 * <p>
 * 免提按钮
 */
public final class StlAvchatBtnSpeakerphoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avchatSpeakerphoneImg;

    @NonNull
    public final TextView avchatSpeakerphoneText;

    /**
     * Only bind calls this, after both lookups have returned non-null views, so every public field
     * is set to a real view.
     */
    private StlAvchatBtnSpeakerphoneBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView avchatSpeakerphoneImg,
                                            @NonNull TextView avchatSpeakerphoneText) {
        this.rootView = rootView;
        this.avchatSpeakerphoneImg = avchatSpeakerphoneImg;
        this.avchatSpeakerphoneText = avchatSpeakerphoneText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatBtnSpeakerphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatBtnSpeakerphoneBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is given only so the root's layout attributes become matching layout params.
        // Adding is left to the check below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.stl_avchat_btn_speakerphone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatBtnSpeakerphoneBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.avchat_speakerphone_img;
        ImageView avchatSpeakerphoneImg = ViewBindings.findChildViewById(rootView, id);
        if (avchatSpeakerphoneImg != null) {
            id = R.id.avchat_speakerphone_text;
            TextView avchatSpeakerphoneText = ViewBindings.findChildViewById(rootView, id);
            if (avchatSpeakerphoneText != null) {
                // The cast requires the root of the bound view to be a LinearLayout; any other
                // root type fails here with ClassCastException.
                return new StlAvchatBtnSpeakerphoneBinding((LinearLayout) rootView,
                        avchatSpeakerphoneImg, avchatSpeakerphoneText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached on either failed lookup. Because id is reassigned before the second lookup, a
        // missing text view reports the text ID, not the image ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
