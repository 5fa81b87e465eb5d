/*
 * Gives typed access to the four id-bearing views of the developer screen layout, whose root must
 * be a LinearLayout. inflate builds the layout and hands its root to bind. bind checks btn_gray,
 * btn_sw, fl_actionbar and tv_env in that order and throws at the first one it cannot find, naming
 * it in the message.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityDeveloperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat btnGray;

  @NonNull
  public final SwitchCompat btnSw;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final GoogleTextView tvEnv;

  private MineActivityDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat btnGray, @NonNull SwitchCompat btnSw,
      @NonNull FrameLayout flActionbar, @NonNull GoogleTextView tvEnv) {
    this.rootView = rootView;
    this.btnGray = btnGray;
    this.btnSw = btnSw;
    this.flActionbar = flActionbar;
    this.tvEnv = tvEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that the layout root, not the parent, reaches bind; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.mine_activity_developer, parent, false);
    // Callers must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDeveloperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id naming that view; reaching the end of the block
    // means every view was found.
    missingId: {
      id = R.id.btn_gray;
      SwitchCompat btnGray = ViewBindings.findChildViewById(rootView, id);
      if (btnGray == null) {
        break missingId;
      }

      id = R.id.btn_sw;
      SwitchCompat btnSw = ViewBindings.findChildViewById(rootView, id);
      if (btnSw == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tv_env;
      GoogleTextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MineActivityDeveloperBinding((LinearLayout) rootView, btnGray, btnSw, flActionbar,
          tvEnv);
    }
    // Reached only by a break; getResourceName turns the saved id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
