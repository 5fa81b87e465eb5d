/*
 * Inflates or wraps the mine_item_notification_set layout, a ConstraintLayout row holding a
 * SlideButton and a name text. Both inflate overloads route through bind, which needs both
 * children to be found before it creates the binding; if either is missing, it throws without
 * creating anything.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;

public final class MineItemNotificationSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideButton sbStatus;

  @NonNull
  public final GoogleTextView tvItemName;

  private MineItemNotificationSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideButton sbStatus, @NonNull GoogleTextView tvItemName) {
    this.rootView = rootView;
    this.sbStatus = sbStatus;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemNotificationSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemNotificationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching happens in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_notification_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemNotificationSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // sb_status is checked first, so if both views are missing, the message names sb_status.
      id = R.id.sb_status;
      SlideButton sbStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups, so a root of another type fails here
      // with ClassCastException.
      return new MineItemNotificationSetBinding((ConstraintLayout) rootView, sbStatus, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
