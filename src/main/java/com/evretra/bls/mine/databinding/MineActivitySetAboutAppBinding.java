/*
 * Inflates or binds the about-app layout: the nested top bar, a logo image, a list and name and
 * version texts. Both inflate overloads hand the inflated root to bind. bind resolves five ids in
 * order and builds the instance only after every one is found. A missing view ends the search and
 * throws with that view's resource name.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivitySetAboutAppBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A binding for the included top bar, so its inner views come through this object, not through
     * direct fields here.
     */
    public final MineIncludeTopActionBarAndLineBinding includeTop;

    public final ImageView ivLogo;

    /**
     * A RecyclerView reference only. Its adapter and layout manager are left for the caller to
     * set.
     */
    public final RecyclerView recycleAboutList;

    public final GoogleTextView tvName;

    public final GoogleTextView tvVersion;

    private MineActivitySetAboutAppBinding(ConstraintLayout rootView,
                                           MineIncludeTopActionBarAndLineBinding includeTop, ImageView ivLogo,
                                           RecyclerView recycleAboutList, GoogleTextView tvName,
                                           GoogleTextView tvVersion) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.ivLogo = ivLogo;
        this.recycleAboutList = recycleAboutList;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MineActivitySetAboutAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivitySetAboutAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root that bind needs. Attaching is
        // done by hand just after this, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.mine_activity_set_about_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups fixes which id gets reported. For example, with include_top and iv_logo
     * present but recycle_about_list absent, the break leaves id at R.id.recycle_about_list, and
     * tv_name and tv_version are never checked.
     */
    public static MineActivitySetAboutAppBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // Built right after the include's root is found, so an exception from the nested bind
            // comes before the logo and later views are checked.
            MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.recycle_about_list;
            RecyclerView recycleAboutList = ViewBindings.findChildViewById(rootView, id);
            if (recycleAboutList == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            GoogleTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all five views exist. The root must be a ConstraintLayout or this
            // cast throws.
            return new MineActivitySetAboutAppBinding((ConstraintLayout) rootView, binding_includeTop,
                    ivLogo, recycleAboutList, tvName, tvVersion);
        }
        // id here is always the first missing view. It is turned into a readable resource name for
        // the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
