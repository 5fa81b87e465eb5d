/*
 * Maps the vip_item_news layout to typed fields: a LinearLayout root with one VipNewsView child
 * under the id newsView. Both inflate overloads finish in bind, which throws unless that child is
 * present.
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

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.VipNewsView;

public final class VipItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, since bind returns only after finding this view.
   */
  @NonNull
  public final VipNewsView newsView;

  private VipItemNewsBinding(@NonNull LinearLayout rootView, @NonNull VipNewsView newsView) {
    this.rootView = rootView;
    this.newsView = newsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the result is the layout root. A parent, if given, only supplies
    // layout params and receives the view through addView below, which throws NullPointerException
    // when parent is null.
    View root = inflater.inflate(R.layout.vip_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemNewsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.newsView;
      VipNewsView newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new VipItemNewsBinding((LinearLayout) rootView, newsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
