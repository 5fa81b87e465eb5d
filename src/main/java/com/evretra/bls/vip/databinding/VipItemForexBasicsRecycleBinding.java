/*
 * Binds the vip_item_forex_basics_recycle layout, a LinearLayout holding a
 * ForbidVerticalRecycleView and an ItemTopView. inflate creates the layout detached, attaches it
 * to a parent only when asked, and hands it to bind. bind finds both children by id or throws a
 * NullPointerException naming the first id that is missing, so a finished binding always has both
 * fields set.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;

public final class VipItemForexBasicsRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ForbidVerticalRecycleView recycleItem;

  @NonNull
  public final ItemTopView topView;

  private VipItemForexBasicsRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull ForbidVerticalRecycleView recycleItem, @NonNull ItemTopView topView) {
    this.rootView = rootView;
    this.recycleItem = recycleItem;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexBasicsRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexBasicsRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's LinearLayout. A non-null parent only
    // lends it layout params.
    View root = inflater.inflate(R.layout.vip_item_forex_basics_recycle, parent, false);
    // The layout is attached by hand and only on request. Passing attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexBasicsRecycleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // recycle_item is resolved first. If it is absent, top_view is skipped and the exception
      // reports recycle_item.
      id = R.id.recycle_item;
      ForbidVerticalRecycleView recycleItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleItem == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout. Passing a parent or
      // any other view type throws a ClassCastException.
      return new VipItemForexBasicsRecycleBinding((LinearLayout) rootView, recycleItem, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
