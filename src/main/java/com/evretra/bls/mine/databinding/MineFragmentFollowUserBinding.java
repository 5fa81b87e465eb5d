/*
 * Wraps the mine_fragment_follow_user layout, whose ConstraintLayout root holds a RecyclerView and
 * a SmartRefreshLayout. The inflate overloads funnel into bind, which fails fast if either view is
 * absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentFollowUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind, after both lookups succeed.
     */
    private MineFragmentFollowUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only shapes the root's layout params. addView below attaches
        // the root when asked, and with a null parent that call throws NullPointerException.
        View root = inflater.inflate(R.layout.mine_fragment_follow_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentFollowUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The search covers every depth below rootView, so recycler may sit inside another
            // child and still be found.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            return new MineFragmentFollowUserBinding((ConstraintLayout) rootView, recycler,
                    smartRefresh);
        }
        // For example, a layout lacking smartRefresh leaves id at R.id.smartRefresh, and the
        // thrown message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout smartRefresh;
}
