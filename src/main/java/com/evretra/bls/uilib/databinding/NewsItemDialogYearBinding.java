/*
 * Gives typed access to the year dialog item layout: its RelativeLayout root and the
 * GoogleTextView tv_item. The inflate overloads create the layout and hand the root to bind. bind
 * resolves the child by id and either returns a fully populated holder or throws a
 * NullPointerException naming the missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemDialogYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoogleTextView tvItem;

  private NewsItemDialogYearBinding(@NonNull RelativeLayout rootView,
      @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDialogYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its own layout
    // width and height attributes are not applied until something adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDialogYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_dialog_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDialogYearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check. If the layout's root is any other
      // type, this throws ClassCastException instead of the missing-view error.
      return new NewsItemDialogYearBinding((RelativeLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
