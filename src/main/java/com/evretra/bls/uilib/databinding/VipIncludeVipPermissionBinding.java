/*
 * Inflates and binds a ConstraintLayout-rooted layout holding five GoogleTextView children,
 * tvData, tvMarket, tvNews, tvVideo and tvVip. inflate builds the layout and hands it to bind;
 * bind can also be used on an existing view tree, such as one produced by including this layout in
 * another. bind looks up the five ids in a fixed order, returning a binding when all are found and
 * otherwise throwing with the name of the first one missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class VipIncludeVipPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoogleTextView tvData;

    @NonNull
    public final GoogleTextView tvMarket;

    @NonNull
    public final GoogleTextView tvNews;

    @NonNull
    public final GoogleTextView tvVideo;

    @NonNull
    public final GoogleTextView tvVip;

    /**
     * Private, so the only path to an instance is bind, which guarantees all five text views are
     * non-null.
     */
    private VipIncludeVipPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull GoogleTextView tvData,
                                           @NonNull GoogleTextView tvMarket, @NonNull GoogleTextView tvNews, @NonNull GoogleTextView tvVideo,
                                           @NonNull GoogleTextView tvVip) {
        this.rootView = rootView;
        this.tvData = tvData;
        this.tvMarket = tvMarket;
        this.tvNews = tvNews;
        this.tvVideo = tvVideo;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipIncludeVipPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipIncludeVipPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching manually below means attachToParent true
        // with a null parent fails in addView.
        View root = inflater.inflate(R.layout.vip_include_vip_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipIncludeVipPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If tv_market and tv_vip were both missing, the loop of checks stops at tv_market, so
            // only that name appears in the exception.
            id = R.id.tv_data;
            GoogleTextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_market;
            GoogleTextView tvMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvMarket == null) {
                break missingId;
            }

            id = R.id.tv_news;
            GoogleTextView tvNews = ViewBindings.findChildViewById(rootView, id);
            if (tvNews == null) {
                break missingId;
            }

            id = R.id.tv_video;
            GoogleTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            GoogleTextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new VipIncludeVipPermissionBinding((ConstraintLayout) rootView, tvData, tvMarket,
                    tvNews, tvVideo, tvVip);
        }
        // Reached only after a break; id holds the failed lookup's id, which is converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
