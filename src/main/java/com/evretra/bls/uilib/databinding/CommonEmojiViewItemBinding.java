/*
 * Binds the common_emoji_view_item layout, whose root is an EmojiListView with no named children;
 * getRoot returns that view directly. inflate never attaches during inflation and adds the view to
 * parent only when attachToParent is true. It then defers to bind.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.expression.view.emoji.EmojiListView;

public final class CommonEmojiViewItemBinding implements ViewBinding {
    @NonNull
    private final EmojiListView rootView;

    private CommonEmojiViewItemBinding(@NonNull EmojiListView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EmojiListView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonEmojiViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonEmojiViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.common_emoji_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonEmojiViewItemBinding bind(@NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view other than an EmojiListView, including one bound by mistake from another
        // layout, ends in ClassCastException here.
        return new CommonEmojiViewItemBinding((EmojiListView) rootView);
    }
}
