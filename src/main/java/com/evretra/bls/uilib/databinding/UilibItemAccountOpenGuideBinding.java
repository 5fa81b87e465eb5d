/*
 * Gives typed access to the child views of the account-open guide layout. Both inflate overloads
 * end in bind, which looks up six required children by id in a fixed order. It builds the binding
 * only when every child is found; otherwise it throws, naming the first missing one. getRoot hands
 * back the root layout to whoever places it in the screen.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class UilibItemAccountOpenGuideBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final GoogleRTextView rtvAction;

  @NonNull
  public final GoogleRTextView tvProp;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Only bind calls this constructor, so each public field is non-null once a binding exists.
   */
  private UilibItemAccountOpenGuideBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
      @NonNull GoogleRTextView rtvAction, @NonNull GoogleRTextView tvProp,
      @NonNull GoogleTextView tvTip, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.rtvAction = rtvAction;
    this.tvProp = tvProp;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemAccountOpenGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemAccountOpenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, so bind gets the view it expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.uilib_item_account_open_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemAccountOpenGuideBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched for; success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rtvAction;
      GoogleRTextView rtvAction = ViewBindings.findChildViewById(rootView, id);
      if (rtvAction == null) {
        break missingId;
      }

      id = R.id.tv_prop;
      GoogleRTextView tvProp = ViewBindings.findChildViewById(rootView, id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tvTip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not an RConstraintLayout fails here with a ClassCastException instead of
      // the missing-view error.
      return new UilibItemAccountOpenGuideBinding((RConstraintLayout) rootView, ivClose, ivLogo,
          rtvAction, tvProp, tvTip, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
