/*
 * Binds the common_chat_layout_pop layout, whose root is itself the only exposed view. bind casts
 * the root to LinearLayoutCompat and stores that same object both as rootView and as llContainer.
 * No child lookup takes place, so no missing-view error can occur.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;

public final class CommonChatLayoutPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llContainer;

    private CommonChatLayoutPopBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatLayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatLayoutPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, parent has to be non-null for addView.
        android.view.View root = inflater.inflate(R.layout.common_chat_layout_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatLayoutPopBinding bind(@NonNull android.view.View rootView) {
        // A null root is rejected with an exception naming the argument, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

        return new CommonChatLayoutPopBinding((LinearLayoutCompat) rootView, llContainer);
    }
}
