/*
 * Binds the activity_filter_detail layout: a save button, an action-bar frame and a RecyclerView.
 * The inflate overloads build the tree and pass its root to bind. bind checks each id in order and
 * returns a binding only when all three views exist; otherwise it throws with the name of the
 * first missing id. getRoot returns the ConstraintLayout root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 描述：选择筛选条件
 */
public final class ActivityFilterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btnSave;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvFilterDetail;

  /**
   * Private and reached only through bind, so all three views are present on any instance.
   */
  private ActivityFilterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btnSave, @NonNull FrameLayout flActionbar,
      @NonNull RecyclerView rvFilterDetail) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flActionbar = flActionbar;
    this.rvFilterDetail = rvFilterDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; the parent only determines
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_filter_detail, parent, false);
    // Passing true with a null parent fails on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks here to the throw, with id naming the view that was not found. The
    // order btn_save, fl_actionbar, rv_filter_detail decides which one is reported when several
    // are absent.
    missingId: {
      id = R.id.btn_save;
      GoogleTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_filter_detail;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment instead of the missing-view error.
      RecyclerView rvFilterDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child was found.
      return new ActivityFilterDetailBinding((ConstraintLayout) rootView, btnSave, flActionbar,
          rvFilterDetail);
    }
    // For a missing btn_save, this yields a name of the form package:id/btn_save, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
