/*
 * Binds the pager navigator layout, whose root is an XHorizontalScrollView holding two
 * LinearLayouts, indicator_container and title_container. inflate builds the layout and binds its
 * root. bind resolves both containers by id and exposes the root twice, as the root and as
 * scrollView. A missing container ends in a NullPointerException naming its id.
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
import com.evretra.bls.uilib.widget.XHorizontalScrollView;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
  @NonNull
  private final XHorizontalScrollView rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * The same object as rootView. It is cast rather than looked up, because findChildViewById only
   * searches below the root and could never return the root itself.
   */
  @NonNull
  public final XHorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutBinding(@NonNull XHorizontalScrollView rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull XHorizontalScrollView scrollView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.scrollView = scrollView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public XHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The scroll view is added to it afterwards if
    // asked, so bind always receives the scroll view, not the parent.
    View root = inflater.inflate(R.layout.pager_navigator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator container is checked first. If both containers are missing, the message
      // names indicator_container.
      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The root view itself serves as the scroll view.
      XHorizontalScrollView scrollView = (XHorizontalScrollView) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView is cast again here as well as for scrollView. Both casts return the same
      // reference, so getRoot() and scrollView always point to the same view.
      return new PagerNavigatorLayoutBinding((XHorizontalScrollView) rootView, indicatorContainer,
          scrollView, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
