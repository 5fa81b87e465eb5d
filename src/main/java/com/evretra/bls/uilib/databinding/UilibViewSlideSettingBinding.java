/*
 * Binds the slide setting layout, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. The only inflate path adds the layout's views to
 * parent and then binds parent itself. As a result getRoot() returns that parent, and the explain
 * icon, slide button, name label, click-check view and line are found among its descendants. bind
 * throws an exception naming the first of those five that it cannot find.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;

public final class UilibViewSlideSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivSlideExplain;

  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final GoogleTextView tvSlideName;

  @NonNull
  public final View vClickCheck;

  @NonNull
  public final View vSlideLine;

  private UilibViewSlideSettingBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivSlideExplain, @NonNull SlideButton slideButton,
      @NonNull GoogleTextView tvSlideName, @NonNull View vClickCheck, @NonNull View vSlideLine) {
    this.rootView = rootView;
    this.ivSlideExplain = ivSlideExplain;
    this.slideButton = slideButton;
    this.tvSlideName = tvSlideName;
    this.vClickCheck = vClickCheck;
    this.vSlideLine = vSlideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: a null one is rejected before inflating, with a NullPointerException
   * whose message is parent.
   */
  @NonNull
  public static UilibViewSlideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored because
    // the binding's root is parent, not the inflated view.
    inflater.inflate(R.layout.uilib_view_slide_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static UilibViewSlideSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups decides which ID the exception names when several views are
    // absent.
    missingId: {
      id = R.id.ivSlideExplain;
      AppCompatImageView ivSlideExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideExplain == null) {
        break missingId;
      }

      id = R.id.slideButton;
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.tvSlideName;
      GoogleTextView tvSlideName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideName == null) {
        break missingId;
      }

      id = R.id.vClickCheck;
      View vClickCheck = ViewBindings.findChildViewById(rootView, id);
      if (vClickCheck == null) {
        break missingId;
      }

      id = R.id.vSlideLine;
      View vSlideLine = ViewBindings.findChildViewById(rootView, id);
      if (vSlideLine == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type can serve as the root.
      return new UilibViewSlideSettingBinding(rootView, ivSlideExplain, slideButton, tvSlideName,
          vClickCheck, vSlideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
