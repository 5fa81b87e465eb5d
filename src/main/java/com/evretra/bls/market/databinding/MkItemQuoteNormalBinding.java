/*
 * Wraps a quote-list item whose whole layout is a single GoogleTextView with no child views to
 * look up, so the binding holds only that root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MkItemQuoteNormalBinding implements ViewBinding {
    @NonNull
    private final GoogleTextView rootView;

    private MkItemQuoteNormalBinding(@NonNull GoogleTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GoogleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MkItemQuoteNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the item detached, with no parent and no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MkItemQuoteNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that parent's layout params still apply to the text view. The addView
        // below runs only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.mk_item_quote_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MkItemQuoteNormalBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is anything other than a GoogleTextView.
        return new MkItemQuoteNormalBinding((GoogleTextView) rootView);
    }
}
