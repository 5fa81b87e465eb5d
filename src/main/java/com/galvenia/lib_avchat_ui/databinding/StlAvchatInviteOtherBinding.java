/*
 * Typed holder for the invite-other button layout, a LinearLayout root with an icon ImageView and
 * a text TextView. Both inflate overloads build the view tree and call bind. bind finds the two
 * children in order and returns a binding only when both exist.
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
 * StlAvchatInviteOtherBinding
 * <p>
 * 邀请
 */
public final class StlAvchatInviteOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avchatInviteOtherIcon;

    @NonNull
    public final TextView avchatInviteOtherText;

    /**
     * Reachable only through bind, whose null checks guarantee that each argument is a real view.
     */
    private StlAvchatInviteOtherBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView avchatInviteOtherIcon,
                                        @NonNull TextView avchatInviteOtherText) {
        this.rootView = rootView;
        this.avchatInviteOtherIcon = avchatInviteOtherIcon;
        this.avchatInviteOtherText = avchatInviteOtherText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatInviteOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatInviteOtherBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with parent but without attaching keeps the parent's layout params on the
        // root. When attachToParent is true the root is added below, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.stl_avchat_invite_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatInviteOtherBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.avchat_invite_other_icon;
        ImageView avchatInviteOtherIcon = ViewBindings.findChildViewById(rootView, id);
        if (avchatInviteOtherIcon != null) {
            id = R.id.avchat_invite_other_text;
            TextView avchatInviteOtherText = ViewBindings.findChildViewById(rootView, id);
            if (avchatInviteOtherText != null) {
                // The cast requires the root to be a LinearLayout, matching the declared return
                // type of getRoot.
                return new StlAvchatInviteOtherBinding((LinearLayout) rootView,
                        avchatInviteOtherIcon, avchatInviteOtherText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If the icon lookup fails, id is still avchat_invite_other_icon. If only the text lookup
        // fails, id is avchat_invite_other_text, and that name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
