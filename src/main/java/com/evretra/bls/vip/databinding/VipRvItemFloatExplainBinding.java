/*
 * Binds the vip_rv_item_float_explain layout, a LinearLayout root with two required GoogleTextView
 * children. inflate creates the layout and passes the root to bind. bind finds both children or
 * throws for the first missing one.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipRvItemFloatExplainBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts its argument to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipRvItemFloatExplainBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRvItemFloatExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRvItemFloatExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView after inflation; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.vip_rv_item_float_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRvItemFloatExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_content is checked before tv_title, so when both are absent the exception names
    // tv_content.
    missingId: {
      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout but contains both children throws ClassCastException at
      // this cast.
      return new VipRvItemFloatExplainBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // getResourceName gives the full name of the absent id, such as one ending in id/tv_title, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
