/*
 * Gives typed access to the views of the maincontainer_item_community_msg layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up one round image view, four
 * GoogleRTextView children and one plain View by ID, then either returns a binding holding those
 * references or throws naming the first ID it could not find. getRoot returns the LinearLayout
 * root, which is the view a caller adds to the screen.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MaincontainerItemCommunityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final GoogleRTextView tvDes;

  @NonNull
  public final GoogleRTextView tvExpand;

  @NonNull
  public final GoogleRTextView tvTime;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final View viewLine;

  private MaincontainerItemCommunityMsgBinding(@NonNull LinearLayout rootView,
      @NonNull STLRoundImageView ivIcon, @NonNull GoogleRTextView tvDes,
      @NonNull GoogleRTextView tvExpand, @NonNull GoogleRTextView tvTime,
      @NonNull GoogleRTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvExpand = tvExpand;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerItemCommunityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerItemCommunityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root rather than the
    // parent. The root is then added by hand when requested. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.maincontainer_item_community_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerItemCommunityMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after any break id holds the first missing view's
    // ID. The lookup order therefore decides which ID is reported when several views are absent.
    missingId: {
      id = R.id.ivIcon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      GoogleRTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      GoogleRTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GoogleRTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new MaincontainerItemCommunityMsgBinding((LinearLayout) rootView, ivIcon, tvDes,
          tvExpand, tvTime, tvTitle, viewLine);
    }
    // getResourceName converts the numeric ID into its resource name, so the exception message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
