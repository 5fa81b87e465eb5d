/*
 * Binds the news navigation title item, a LinearLayout root with one GoogleTextView, tv_new_title.
 * inflate builds the layout, optionally adds it to a parent, and then passes the root to bind.
 * bind is the only way instances are created, so tvNewTitle is never null on a returned binding.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsNavigationTitleViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvNewTitle;

  private NewsNavigationTitleViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvNewTitle) {
    this.rootView = rootView;
    this.tvNewTitle = tvNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNavigationTitleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNavigationTitleViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here. Adding it to the parent is a
    // separate step, so that the root can be found and bound whether or not it was attached.
    View root = inflater.inflate(R.layout.news_navigation_title_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNavigationTitleViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView rather than at rootView itself, so the title
      // view must be a descendant of the LinearLayout, not the root.
      id = R.id.tv_new_title;
      GoogleTextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      return new NewsNavigationTitleViewItemBinding((LinearLayout) rootView, tvNewTitle);
    }
    // getResourceName turns the integer id into its resource name, so the exception reads as a
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
