/*
 * Binds the common_fragment_emoji layout: a FrameLayout root with an AppCompatImageView iv_delete
 * and a RecyclerView rv_emoji. Both inflate overloads end in bind, which requires both children
 * and builds the instance only when each is found. The one-argument overload passes a null parent
 * and false, so nothing is attached.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class CommonFragmentEmojiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final RecyclerView rvEmoji;

    private CommonFragmentEmojiBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivDelete, @NonNull RecyclerView rvEmoji) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.rvEmoji = rvEmoji;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.common_fragment_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonFragmentEmojiBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one shared error path. id is
        // reassigned before each search, so after a break it holds the ID that was not found;
        // iv_delete is checked before rv_emoji.
        missingId:
        {
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rv_emoji;
            RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
            if (rvEmoji == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, which assumes the layout's top element has that
            // type.
            return new CommonFragmentEmojiBinding((FrameLayout) rootView, ivDelete, rvEmoji);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
