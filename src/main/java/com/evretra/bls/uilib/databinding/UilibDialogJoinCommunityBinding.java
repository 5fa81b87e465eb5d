/*
 * Exposes the children of the uilib_dialog_join_community layout as typed fields: a
 * ConstraintLayout, a LottieAnimationView, a RecyclerView and two GoogleTextView, along with the
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the children in field order and stops at the first one absent, reporting that id in a
 * NullPointerException. The root itself is exposed both by getRoot and by the root field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 加入圈子弹窗
 *
 */
public final class UilibDialogJoinCommunityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clClose;

    @NonNull
    public final LottieAnimationView lottieAnimView;

    /**
     * The same object as rootView, taken from the root by a cast rather than found by id, so it
     * never causes a missing-view error.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvTitle;

    private UilibDialogJoinCommunityBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clClose,
        @NonNull LottieAnimationView lottieAnimView,
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView rvList,
        @NonNull GoogleTextView tvContent,
        @NonNull GoogleTextView tvTitle
    ) {
        this.rootView = rootView;
        this.clClose = clClose;
        this.lottieAnimView = lottieAnimView;
        this.root = root;
        this.rvList = rvList;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UilibDialogJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UilibDialogJoinCommunityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The local named root here is the inflated view, not the field of that name. Inflation
        // never attaches, so this is always the layout's own root; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.uilib_dialog_join_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UilibDialogJoinCommunityBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Order of checks: cl_close, lottieAnimView, rv_list, tv_content, tv_title. If only
        // tv_title is absent, the first four assignments succeed and the message names tv_title.
        missingId: {
            id = R.id.cl_close;
            ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
            if (clClose == null) {
                break missingId;
            }

            id = R.id.lottieAnimView;
            LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimView == null) {
                break missingId;
            }

            // No id is assigned for this step, so id keeps R.id.lottieAnimView until the rv_list
            // step overwrites it, which happens before any break.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again here; a root that is not a ConstraintLayout has already
            // failed at the earlier cast for the root field.
            return new UilibDialogJoinCommunityBinding((ConstraintLayout) rootView, clClose,
                lottieAnimView, root, rvList, tvContent, tvTitle);
        }
        // id is the last id assigned before the break, which is always the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
