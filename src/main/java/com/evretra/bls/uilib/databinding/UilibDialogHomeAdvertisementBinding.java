/*
 * Exposes the children of the uilib_dialog_home_advertisement layout as typed fields: an
 * STLRoundImageView, a SuperTextView, an AppCompatImageView and a GoogleTextView, plus the
 * ConstraintLayout root. The inflate overloads build the tree and hand its root to bind, which
 * resolves the four children by id in order and stops at the first one absent. The root is
 * reachable two ways, through getRoot and through the dialogRoot field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * 首页广告弹窗
 *
 */
public final class UilibDialogHomeAdvertisementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final STLRoundImageView adImage;

    @NonNull
    public final SuperTextView close;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * The same object as rootView: bind takes it from the root itself instead of looking it up, so
     * it can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final GoogleTextView tvAdMark;

    private UilibDialogHomeAdvertisementBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull STLRoundImageView adImage,
        @NonNull SuperTextView close,
        @NonNull AppCompatImageView closeIcon,
        @NonNull ConstraintLayout dialogRoot,
        @NonNull GoogleTextView tvAdMark
    ) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.close = close;
        this.closeIcon = closeIcon;
        this.dialogRoot = dialogRoot;
        this.tvAdMark = tvAdMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogHomeAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogHomeAdvertisementBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching so that the returned view is the layout root and not the
        // parent; attaching happens manually, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.uilib_dialog_home_advertisement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogHomeAdvertisementBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Children are checked as adImage, close, closeIcon, then tv_ad_mark. If both close and
        // tv_ad_mark are absent, only close is reported, because the first break ends the block.
        missingId: {
            id = R.id.adImage;
            STLRoundImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.close;
            SuperTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // No lookup happens here, so id keeps R.id.closeIcon. The next step reassigns id
            // before it can break, so the report stays accurate.
            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

            id = R.id.tv_ad_mark;
            GoogleTextView tvAdMark = ViewBindings.findChildViewById(rootView, id);
            if (tvAdMark == null) {
                break missingId;
            }

            // Both this cast and the one made for dialogRoot throw ClassCastException if the root
            // is not a ConstraintLayout.
            return new UilibDialogHomeAdvertisementBinding((ConstraintLayout) rootView, adImage,
                close, closeIcon, dialogRoot, tvAdMark);
        }
        // id holds the last id assigned before the break, which is the id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
