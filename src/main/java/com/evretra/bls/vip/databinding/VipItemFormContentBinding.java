/*
 * Maps the vip_item_form_content layout onto fields: a ConstraintLayout root, an
 * XHorizontalScrollView, a LinearLayout, five numbered GoogleTextViews and a plain View. Callers
 * reach it through either inflate overload or through bind on an existing tree. Every path ends in
 * bind, which resolves the eight children one by one and throws on the first gap. The five text
 * fields are separate members rather than an array, so code that fills them addresses each by
 * name.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;
import com.evretra.bls.vip.R;

public final class VipItemFormContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llContain;

  /**
   * tvContent1 through tvContent5 match the tv_content1 to tv_content5 IDs one-to-one, and bind
   * checks them in ascending order.
   */
  @NonNull
  public final GoogleTextView tvContent1;

  @NonNull
  public final GoogleTextView tvContent2;

  @NonNull
  public final GoogleTextView tvContent3;

  @NonNull
  public final GoogleTextView tvContent4;

  @NonNull
  public final GoogleTextView tvContent5;

  /**
   * Held as a plain View, so it offers only base View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  private VipItemFormContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHorizontalScrollView hsv, @NonNull LinearLayout llContain,
      @NonNull GoogleTextView tvContent1, @NonNull GoogleTextView tvContent2,
      @NonNull GoogleTextView tvContent3, @NonNull GoogleTextView tvContent4,
      @NonNull GoogleTextView tvContent5, @NonNull View viewLine) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.llContain = llContain;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemFormContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemFormContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the inflater's return value
    // equal to the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.vip_item_form_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemFormContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.hsv;
      // The hsv lookup comes first, so a layout lacking both hsv and ll_contain reports hsv.
      XHorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      GoogleTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      GoogleTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      GoogleTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      GoogleTextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      GoogleTextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Eight lookups have passed by this point. The only remaining failure is the cast, which
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new VipItemFormContentBinding((ConstraintLayout) rootView, hsv, llContain, tvContent1,
          tvContent2, tvContent3, tvContent4, tvContent5, viewLine);
    }
    // getResourceName yields the package:type/entry form, so the message carries the resource's
    // full name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
