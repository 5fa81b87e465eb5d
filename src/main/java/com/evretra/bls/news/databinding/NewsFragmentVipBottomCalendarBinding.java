/*
 * Binds the news_fragment_vip_bottom_calendar layout, whose only required child is a data list
 * view under a ConstraintLayout root. The inflate overloads inflate the layout and pass the root
 * to bind. Bind looks up the list, throws a NullPointerException naming the id if it is absent,
 * and otherwise returns the holder.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class NewsFragmentVipBottomCalendarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlsDataListView listData;

    /**
     * Private; bind is the only caller and has already checked that listData is present.
     */
    private NewsFragmentVipBottomCalendarBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull BlsDataListView listData) {
        this.rootView = rootView;
        this.listData = listData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentVipBottomCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentVipBottomCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent serves only to build layout params.
        View root = inflater.inflate(R.layout.news_fragment_vip_bottom_calendar, parent, false);
        // Requires a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentVipBottomCalendarBinding bind(@NonNull View rootView) {
        // With a single required child there is no labelled block; the check and the throw sit
        // together here.
        int id = R.id.list_data;
        BlsDataListView listData = ViewBindings.findChildViewById(rootView, id);
        if (listData == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
        return new NewsFragmentVipBottomCalendarBinding((ConstraintLayout) rootView, listData);
    }
}
