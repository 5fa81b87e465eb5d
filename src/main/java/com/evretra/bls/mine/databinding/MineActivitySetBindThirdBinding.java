/*
 * Inflates or binds the bind-third layout, which holds only the nested top bar and one list.
 * Inflation ends in bind. bind finds the include first and then the list, and returns an instance
 * only if both exist. If either is missing, it throws with that view's resource name.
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

public final class MineActivitySetBindThirdBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MineIncludeTopActionBarAndLineBinding includeTop;

    /**
     * Only the view reference is kept here. Setting up the list's adapter is left to whoever holds
     * this binding.
     */
    public final RecyclerView recycleMineSetBindThird;

    private MineActivitySetBindThirdBinding(ConstraintLayout rootView,
                                            MineIncludeTopActionBarAndLineBinding includeTop,
                                            RecyclerView recycleMineSetBindThird) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.recycleMineSetBindThird = recycleMineSetBindThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MineActivitySetBindThirdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivitySetBindThirdBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is kept false, so the layout root is what reaches bind. The parent, if
        // given, still supplies LayoutParams, and a true flag with no parent throws.
        View root = inflater.inflate(R.layout.mine_activity_set_bind_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two lookups in a fixed order. If include_top is absent, id stays at R.id.include_top and the
     * list is never searched. If only the list is absent, the include has already been bound.
     */
    public static MineActivitySetBindThirdBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // The nested binding is created before the list lookup, so its own exceptions come
            // first.
            MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

            id = R.id.recycle_mine_set_bind_third;
            RecyclerView recycleMineSetBindThird = ViewBindings.findChildViewById(rootView, id);
            if (recycleMineSetBindThird == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root must be a ConstraintLayout.
            return new MineActivitySetBindThirdBinding((ConstraintLayout) rootView, binding_includeTop,
                    recycleMineSetBindThird);
        }
        // Only a break leads here, so id names the missing view, and no partial binding is
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
