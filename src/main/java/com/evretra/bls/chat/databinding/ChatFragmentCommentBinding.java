/*
 * Binds the comment list layout, chat_fragment_comment, to typed fields. inflate builds the view
 * tree and hands it to bind, which finds the list and the refresh container under the root and
 * returns them, with the root, in a holder of final references. The root must be a BLStateLayout,
 * and stateLayout is that same root object, so stateLayout and getRoot return one view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatFragmentCommentBinding implements ViewBinding {
    @NonNull
    private final BLStateLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final BLStateLayout stateLayout;

    private ChatFragmentCommentBinding(@NonNull BLStateLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull BLStateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public BLStateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent's layout params
        // without attaching the view. The addView below attaches only on request, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentCommentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup that finds nothing breaks out of this block with id still set to the view it
        // looked for, so the code after the block can name it. For example, a missing smartRefresh
        // leaves id at R.id.smartRefresh, and the message ends with that id's full resource name.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            BLStateLayout stateLayout = (BLStateLayout) rootView;

            return new ChatFragmentCommentBinding((BLStateLayout) rootView, recyclerView,
                    smartRefresh, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
