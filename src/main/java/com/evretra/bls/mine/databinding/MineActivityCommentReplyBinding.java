/*
 * Binds the mine_activity_comment_reply layout: a ConstraintLayout root holding an action-bar
 * frame, a MagicIndicator, a plain line view and a ViewPager2 named vpList. The inflate methods
 * inflate without attaching, add the view to parent on request, and pass it to bind. bind looks up
 * the four children in field order and builds the binding from them. On the first missing id, it
 * throws an exception naming that id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MineActivityCommentReplyBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, unlike the LinearLayout-rooted bindings, so getRoot()
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator vIndicator;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpList;

  private MineActivityCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MagicIndicator vIndicator,
      @NonNull View viewLine, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.vIndicator = vIndicator;
    this.viewLine = viewLine;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the explicit addView below is
    // the only way it joins parent.
    View root = inflater.inflate(R.layout.mine_activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCommentReplyBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if vp_list is the only missing view, the message names vp_list.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which upholds the @NonNull
      // annotations on the fields.
      return new MineActivityCommentReplyBinding((ConstraintLayout) rootView, flActionbar,
          vIndicator, viewLine, vpList);
    }
    // Looks up the resource name of the failing id so the exception text is readable rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
