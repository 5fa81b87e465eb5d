/*
 * Binds the common_emoji_item_title layout, which is a single GoogleTextView root with no named
 * children, so the binding holds only that root. The inflate overloads create the view, optionally
 * add it to a parent, and pass it to bind, which checks for null and casts.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class CommonEmojiItemTitleBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    private CommonEmojiItemTitleBinding(@NonNull GoogleTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonEmojiItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonEmojiItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.common_emoji_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonEmojiItemTitleBinding bind(@NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the view passed in is not a GoogleTextView.
        return new CommonEmojiItemTitleBinding((GoogleTextView) rootView);
    }
}
