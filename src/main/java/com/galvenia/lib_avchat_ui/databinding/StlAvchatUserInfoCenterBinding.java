/*
 * Holds typed references for the centred user-info layout: a ConstraintLayout with a tip TextView,
 * a head image of type STLRoundImageView and a nickname TextView. inflate builds the tree and
 * passes it to bind. bind looks up the tip, head and nickname in that order and returns a binding
 * only when all three are present; otherwise it throws with the first missing ID.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.common.ui.STLRoundImageView;
import com.galvenia.lib_avchat_ui.R;

/**
 * StlAvchatUserInfoCenterBinding
 * <p>
 * 邀请音视频显示信息界面中间布局
 */
public final class StlAvchatUserInfoCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView avchatVideoTipCenter;

    /**
     * Typed as STLRoundImageView, so the view with this ID must be that class or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final STLRoundImageView avchatVideoUserHeadCenter;

    @NonNull
    public final TextView avchatVideoUserNickNameCenter;

    /**
     * Only bind constructs this, after its three null checks, so none of the fields can be null.
     */
    private StlAvchatUserInfoCenterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView avchatVideoTipCenter,
                                           @NonNull STLRoundImageView avchatVideoUserHeadCenter,
                                           @NonNull TextView avchatVideoUserNickNameCenter) {
        this.rootView = rootView;
        this.avchatVideoTipCenter = avchatVideoTipCenter;
        this.avchatVideoUserHeadCenter = avchatVideoUserHeadCenter;
        this.avchatVideoUserNickNameCenter = avchatVideoUserNickNameCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StlAvchatUserInfoCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StlAvchatUserInfoCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated against parent without attaching, so the root keeps layout params from it; the
        // optional add below requires a non-null parent.
        View root = inflater.inflate(R.layout.stl_avchat_user_info_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StlAvchatUserInfoCenterBinding bind(@NonNull View rootView) {
        // Holds the ID currently looked up, so a missing view can be reported
        int id = R.id.avchat_video_tip_center;
        TextView avchatVideoTipCenter = ViewBindings.findChildViewById(rootView, id);
        if (avchatVideoTipCenter != null) {
            id = R.id.avchat_video_user_head_center;
            // findChildViewById is generic and casts to the variable's type. A view with this ID
            // that is of another class therefore throws ClassCastException here instead of
            // returning null.
            STLRoundImageView avchatVideoUserHeadCenter = ViewBindings.findChildViewById(rootView, id);
            if (avchatVideoUserHeadCenter != null) {
                id = R.id.avchat_video_user_nick_name_center;
                TextView avchatVideoUserNickNameCenter = ViewBindings.findChildViewById(rootView, id);
                if (avchatVideoUserNickNameCenter != null) {
                    return new StlAvchatUserInfoCenterBinding((ConstraintLayout) rootView,
                            avchatVideoTipCenter, avchatVideoUserHeadCenter,
                            avchatVideoUserNickNameCenter);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For instance, a missing nickname view leaves id at avchat_video_user_nick_name_center,
        // so that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
