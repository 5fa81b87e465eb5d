/*
 * Binds market_item_edit_annotation_select_text, a layout made of a single TextView that serves as
 * both the root and tvSelectItem. The inflate overloads inflate the view detached, optionally add
 * it to parent, and call bind, which null-checks and casts without any id lookup.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

public final class MarketItemEditAnnotationSelectTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as the root, so text or listeners set through either field affect the one view.
     */
    @NonNull
    public final TextView tvSelectItem;

    private MarketItemEditAnnotationSelectTextBinding(@NonNull TextView rootView,
            @NonNull TextView tvSelectItem) {
        this.rootView = rootView;
        this.tvSelectItem = tvSelectItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemEditAnnotationSelectTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemEditAnnotationSelectTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate; parent only supplies layout parameters, and a true attachToParent
        // requires parent to be non-null for the addView below.
        View root = inflater.inflate(R.layout.market_item_edit_annotation_select_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemEditAnnotationSelectTextBinding bind(@NonNull View rootView) {
        // Runtime guard for a null argument that the annotation does not block.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any TextView subclass passes this cast, while other views throw ClassCastException.
        TextView tvSelectItem = (TextView) rootView;

        return new MarketItemEditAnnotationSelectTextBinding((TextView) rootView, tvSelectItem);
    }
}
