/*
 * Binds a layout whose root is a single SuperTextView and exposes that same view as tvContent;
 * inflate builds the layout and passes it to bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class FlexItemTextBinding implements ViewBinding {

  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tvContent;

  private FlexItemTextBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flex_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemTextBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; without this check the cast below would let null through and
    // the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, since the root is the content view. The cast throws
    // ClassCastException when the root is another type, and rootView and tvContent end up as the
    // same object.
    SuperTextView tvContent = (SuperTextView) rootView;

    return new FlexItemTextBinding((SuperTextView) rootView, tvContent);
  }
}
