/*
 * Binds the chat_fragment_collect_list layout: a ConstraintLayout root with three required
 * children (recycler, smartRefresh and stateLayout) held as typed final fields. The inflate
 * overloads build the tree and pass it to bind. bind resolves the three ids in order and returns
 * an instance, or throws for the first absent one.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatFragmentCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  /**
   * Called only from bind, after all three lookups have returned non-null, so no field of an
   * instance is ever null.
   */
  private ChatFragmentCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root, not the parent. The parent still supplies
    // layout params when one is given.
    View root = inflater.inflate(R.layout.chat_fragment_collect_list, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a true flag with no parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentCollectListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child. If smartRefresh is absent, id keeps its value,
    // stateLayout is never searched, and the exception names smartRefresh.
    missingId: {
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

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found, so a wrong
      // root type shows up as ClassCastException.
      return new ChatFragmentCollectListBinding((ConstraintLayout) rootView, recycler, smartRefresh,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException carrying the full resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
