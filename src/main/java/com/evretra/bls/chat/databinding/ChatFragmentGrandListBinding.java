/*
 * Binds the grand list layout, chat_fragment_grand_list, to typed fields: a SmartRefreshLayout
 * root that wraps a state layout, a title row, a profit-loss heading and a list. inflate creates
 * the tree and calls bind, which resolves the four child views by id. bind then returns them with
 * the root, or throws naming the first absent one. smartRefresh and getRoot return the same root
 * object.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatFragmentGrandListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final BLStateLayout stateLayout;

    @NonNull
    public final GoogleTextView tvProfitLossTitle;

    private ChatFragmentGrandListBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LinearLayout llTitle, @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout,
            @NonNull GoogleTextView tvProfitLossTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.recycler = recycler;
        this.smartRefresh = smartRefresh;
        this.stateLayout = stateLayout;
        this.tvProfitLossTitle = tvProfitLossTitle;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentGrandListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentGrandListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach pattern: parent only supplies layout params unless
        // attachToParent is true, and a true flag then requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_fragment_grand_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentGrandListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in the order llTitle, recycler, stateLayout, tvProfitLossTitle. If only
        // tvProfitLossTitle is absent, the first three pass, id ends as R.id.tvProfitLossTitle,
        // and that is the name in the exception.
        missingId: {
            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The refresh container is the root itself, so it comes from a cast rather than a
            // child search. A different root type throws ClassCastException once llTitle and
            // recycler have been found.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            // Unlike the comment list layout, the state layout here is a child and must exist
            // under the root.
            id = R.id.stateLayout;
            BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tvProfitLossTitle;
            GoogleTextView tvProfitLossTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitLossTitle == null) {
                break missingId;
            }

            return new ChatFragmentGrandListBinding((SmartRefreshLayout) rootView, llTitle, recycler,
                    smartRefresh, stateLayout, tvProfitLossTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
