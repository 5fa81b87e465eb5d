/*
 * Inflates or binds the settings layout: the nested top bar and one list of settings items. Each
 * inflate call ends in bind. bind finds the include and then the list, and builds the instance
 * only when both are present. Otherwise it throws with the missing view's resource name.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class MineActivitySetBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MineIncludeTopActionBarAndLineBinding includeTop;

    /**
     * Holds only the list view. Its adapter and items are supplied by the caller.
     */
    public final RecyclerView rvMineSetItem;

    private MineActivitySetBinding(ConstraintLayout rootView,
                                   MineIncludeTopActionBarAndLineBinding includeTop,
                                   RecyclerView rvMineSetItem) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.rvMineSetItem = rvMineSetItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MineActivitySetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivitySetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is never attached during inflation, so bind receives the layout root.
        // Attachment happens below, and a true flag then needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The include is checked before the list. If both are missing, only include_top is reported,
     * because the search stops at the first gap.
     */
    public static MineActivitySetBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // Bound before the list is searched, so a failure in the included layout shows up
            // first.
            MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

            id = R.id.rv_mine_set_item;
            RecyclerView rvMineSetItem = ViewBindings.findChildViewById(rootView, id);
            if (rvMineSetItem == null) {
                break missingId;
            }

            // Both views were found at this point. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new MineActivitySetBinding((ConstraintLayout) rootView, binding_includeTop,
                    rvMineSetItem);
        }
        // Reached only through a break, so id is the missing view. Its resource name is put into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
