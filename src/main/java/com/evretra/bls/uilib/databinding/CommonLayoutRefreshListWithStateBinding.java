/*
 * Ties the views of the common_layout_refresh_list_with_state layout to typed fields. inflate
 * builds the tree, optionally attaches it to a parent, and passes the root to bind. bind finds the
 * action bar, rv, the SmartRefreshLayout and the BLStateLayout by id. A binding is constructed
 * only after all four lookups succeed, so every public field is non-null; a failed lookup ends in
 * a NullPointerException naming the missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonLayoutRefreshListWithStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  private CommonLayoutRefreshListWithStateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutRefreshListWithStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutRefreshListWithStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so inflation can build fitting layout params, but false leaves attaching
    // to the step below; attachToParent true therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.common_layout_refresh_list_with_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutRefreshListWithStateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // The block is left at the first lookup that returns null, so only the earliest missing view
    // is reported: with actionBar present and rv absent, id is R.id.rv when the message is built,
    // and the later two views are never searched.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      return new CommonLayoutRefreshListWithStateBinding((LinearLayout) rootView, actionBar, rv,
          smartRefresh, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
