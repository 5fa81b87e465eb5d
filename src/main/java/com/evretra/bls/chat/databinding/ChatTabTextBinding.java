/*
 * Binds the chat_tab_text layout, whose root is itself a single GoogleTextView, so getRoot and
 * tvTab return the same view. inflate builds the view without attaching it, adds it to the parent
 * if asked, and passes it to bind, which casts the root instead of searching its children.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatTabTextBinding implements ViewBinding {

    @NonNull
    private final GoogleTextView rootView;

    @NonNull
    public final GoogleTextView tvTab;

    private ChatTabTextBinding(@NonNull GoogleTextView rootView, @NonNull GoogleTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTabTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTabTextBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException named rootView, even though the
        // parameter is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup because the tab text is the root itself; a root of another type
        // fails here with a ClassCastException.
        GoogleTextView tvTab = (GoogleTextView) rootView;

        return new ChatTabTextBinding((GoogleTextView) rootView, tvTab);
    }
}
