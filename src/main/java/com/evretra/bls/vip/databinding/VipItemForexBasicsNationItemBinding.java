/*
 * Binds the vip_item_forex_basics_nation_item layout, a ConstraintLayout holding a TableView and a
 * SecondItemTopView. Both inflate overloads inflate the layout detached, attach it only when
 * asked, and pass the result to bind. bind resolves the two children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.SecondItemTopView;

public final class VipItemForexBasicsNationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final SecondItemTopView topView;

  private VipItemForexBasicsNationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableView tableView, @NonNull SecondItemTopView topView) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexBasicsNationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexBasicsNationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's ConstraintLayout is returned. A parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.vip_item_forex_basics_nation_item, parent, false);
    // The layout is added to the parent only on request, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexBasicsNationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // table_view is looked up first. A miss there stops bind before top_view is tried, and the
      // message names table_view.
      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Here top_view is typed SecondItemTopView, whereas the hold, market news and recycle
      // bindings map the same id to ItemTopView. Each binding relies on the type declared in its
      // own layout.
      SecondItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root. A different view type
      // throws a ClassCastException.
      return new VipItemForexBasicsNationItemBinding((ConstraintLayout) rootView, tableView,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
