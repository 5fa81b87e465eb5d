/*
 * Maps the mine_activity_login_type layout onto typed fields: the FrameLayout fl_actionbar, a
 * MagicIndicator and a ViewPager2, all under a LinearLayout root. inflate builds the tree and
 * calls bind, which looks up the three views in that order. It throws a NullPointerException
 * naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MineActivityLoginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator vIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private MineActivityLoginTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MagicIndicator vIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.vIndicator = vIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so bind gets this layout's root rather than the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLoginTypeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, a missing view_pager with the other two present
    // yields a message ending in the resource name of view_pager.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MineActivityLoginTypeBinding((LinearLayout) rootView, flActionbar, vIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
