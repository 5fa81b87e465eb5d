/*
 * Binds a header layout, rooted in an RLinearLayout, that holds three groups of an ImageView, a
 * LinearLayout and a TextView. The inflate overloads build the tree from
 * R.layout.chat_item_comment_hader and pass it to bind. bind can also serve a view inflated
 * elsewhere. It resolves the nine children by id and feeds them to the private constructor, so all
 * nine fields are set once and never change.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ChatItemCommentHaderBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot() with its RLinearLayout type, so callers get the root
   * as that type without casting.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivRating1;

  @NonNull
  public final ImageView ivRating2;

  @NonNull
  public final ImageView ivRating3;

  @NonNull
  public final LinearLayout layoutRating1;

  @NonNull
  public final LinearLayout layoutRating2;

  @NonNull
  public final LinearLayout layoutRating3;

  @NonNull
  public final TextView tvRating1;

  @NonNull
  public final TextView tvRating2;

  @NonNull
  public final TextView tvRating3;

  private ChatItemCommentHaderBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivRating1,
      @NonNull ImageView ivRating2, @NonNull ImageView ivRating3,
      @NonNull LinearLayout layoutRating1, @NonNull LinearLayout layoutRating2,
      @NonNull LinearLayout layoutRating3, @NonNull TextView tvRating1, @NonNull TextView tvRating2,
      @NonNull TextView tvRating3) {
    this.rootView = rootView;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.layoutRating1 = layoutRating1;
    this.layoutRating2 = layoutRating2;
    this.layoutRating3 = layoutRating3;
    this.tvRating1 = tvRating1;
    this.tvRating2 = tvRating2;
    this.tvRating3 = tvRating3;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCommentHaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCommentHaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while attaching is left to addView below. attachToParent true with a null parent
    // fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_comment_hader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCommentHaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // naming the view not found. The code after the block runs only through a break, because the
    // block's last step returns.
    missingId: {
      // Lookups run in constructor order: the three images, then the three containers, then the
      // three texts. The first missing one ends the search, so later absences go unreported.
      id = R.id.ivRating1;
      ImageView ivRating1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating1 == null) {
        break missingId;
      }

      id = R.id.ivRating2;
      ImageView ivRating2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating2 == null) {
        break missingId;
      }

      id = R.id.ivRating3;
      ImageView ivRating3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating3 == null) {
        break missingId;
      }

      id = R.id.layoutRating1;
      LinearLayout layoutRating1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating1 == null) {
        break missingId;
      }

      id = R.id.layoutRating2;
      LinearLayout layoutRating2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating2 == null) {
        break missingId;
      }

      id = R.id.layoutRating3;
      LinearLayout layoutRating3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating3 == null) {
        break missingId;
      }

      id = R.id.tvRating1;
      TextView tvRating1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating1 == null) {
        break missingId;
      }

      id = R.id.tvRating2;
      TextView tvRating2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating2 == null) {
        break missingId;
      }

      id = R.id.tvRating3;
      TextView tvRating3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the inflated root to be an
      // RLinearLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      return new ChatItemCommentHaderBinding((RLinearLayout) rootView, ivRating1, ivRating2,
          ivRating3, layoutRating1, layoutRating2, layoutRating3, tvRating1, tvRating2, tvRating3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvRating2 is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
