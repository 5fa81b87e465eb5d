/*
 * Binds the mine_activity_web layout. bind finds the action bar container, a content LinearLayout
 * and a ProgressBar by id, while the root LinearLayout is exposed both through getRoot and as the
 * root field. inflate builds the layout and passes it to bind, and a missing child stops bind with
 * a NullPointerException naming its id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

/**
 * 网页界面
 */
public final class MineActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 顶部
   */
  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout root;

  private MineActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull LinearLayout llContains,
      @NonNull ProgressBar pbProgress, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.llContains = llContains;
    this.pbProgress = pbProgress;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the layout root; attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.mine_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check stores its id before the lookup so the error path can name the one that failed,
    // in the order fl_actionbar, ll_contains, pb_progress.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new MineActivityWebBinding((LinearLayout) rootView, flActionbar, llContains,
          pbProgress, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
