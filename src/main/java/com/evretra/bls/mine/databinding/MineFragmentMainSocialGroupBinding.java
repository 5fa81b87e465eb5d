/*
 * Wraps the view tree of the mine_fragment_main_social_group layout, exposing its root
 * ConstraintLayout, two text views, two plain views, a RecyclerView, and the root again as
 * socialGroup. The inflate overloads produce a detached root, optionally add it to the parent, and
 * pass it to bind. bind looks up five children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only after all five succeed does it cast the root to
 * ConstraintLayout.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class MineFragmentMainSocialGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainWord;

  @NonNull
  public final TextView joinRight;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  /**
   * Exposed unconfigured: no adapter or layout manager is set here, so the caller must supply them
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final ConstraintLayout socialGroup;

  private MineFragmentMainSocialGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainWord, @NonNull TextView joinRight, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull RecyclerView rvIcons,
      @NonNull ConstraintLayout socialGroup) {
    this.rootView = rootView;
    this.explainWord = explainWord;
    this.joinRight = joinRight;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.rvIcons = rvIcons;
    this.socialGroup = socialGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMainSocialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMainSocialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches manually, so the value returned through bind
    // is rooted at the layout, not at the parent.
    View root = inflater.inflate(R.layout.mine_fragment_main_social_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMainSocialGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent. For example, if both
      // joinRight and rv_icons are missing, the message names joinRight.
      id = R.id.explainWord;
      TextView explainWord = ViewBindings.findChildViewById(rootView, id);
      if (explainWord == null) {
        break missingId;
      }

      id = R.id.joinRight;
      TextView joinRight = ViewBindings.findChildViewById(rootView, id);
      if (joinRight == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id. Because it follows the lookups, a missing
      // child is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout socialGroup = (ConstraintLayout) rootView;

      return new MineFragmentMainSocialGroupBinding((ConstraintLayout) rootView, explainWord,
          joinRight, leftLine, rightLine, rvIcons, socialGroup);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
