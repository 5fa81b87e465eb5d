/*
 * Binds the vip_item_form_title layout: a LinearLayout root holding an XHorizontalScrollView and
 * five numbered title views. bind is the single place where lookups happen, and both inflate
 * overloads feed it the newly inflated root. Any missing child stops construction with an
 * exception naming that ID.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;
import com.evretra.bls.vip.R;

public final class VipItemFormTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XHorizontalScrollView hsv;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitle3;

  /**
   * Unlike its four siblings, tvTitle4 is typed as a plain TextView. GoogleTextView-specific
   * members are not reachable through this field, and bind casts the tv_title4 view only to
   * TextView.
   */
  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final GoogleTextView tvTitle5;

  private VipItemFormTitleBinding(@NonNull LinearLayout rootView,
      @NonNull XHorizontalScrollView hsv, @NonNull GoogleTextView tvTitle1,
      @NonNull GoogleTextView tvTitle2, @NonNull GoogleTextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull GoogleTextView tvTitle5) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vip_item_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemFormTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.hsv;
      XHorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      GoogleTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      // Any TextView subclass passes this cast. A view of an unrelated class with this ID throws
      // ClassCastException.
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      GoogleTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // All six children were found, but the root must still be a LinearLayout for the cast to
      // succeed.
      return new VipItemFormTitleBinding((LinearLayout) rootView, hsv, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5);
    }
    // If tv_title2 and tv_title5 are both missing, id equals R.id.tv_title2 here, since that check
    // runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
