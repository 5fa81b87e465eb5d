/*
 * Maps the mine_activity_mine_message_detail layout, a LinearLayout root with the FrameLayouts
 * fl_actionbar and frame_content, onto typed fields. Both inflate overloads end in bind, which
 * looks up fl_actionbar and then frame_content. It throws a NullPointerException with the resource
 * name of the first one absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class MineActivityMineMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout frameContent;

  private MineActivityMineMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMineMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the layout gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMineMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_mine_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMineMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // If fl_actionbar is missing, the break happens before frame_content is checked, so only
    // fl_actionbar is named even when both are absent.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MineActivityMineMessageDetailBinding((LinearLayout) rootView, flActionbar,
          frameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
