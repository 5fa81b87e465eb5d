/*
 * Gives typed access to the maincontainer_fragment_guide_page layout under a ConstraintLayout
 * root: three Guidelines, a top image, and title, content and start texts. Both inflate overloads
 * produce the root and pass it to bind. Bind resolves seven ids in order and constructs the
 * binding only when all of them are found. The first missing id is turned into its resource name
 * and thrown in a NullPointerException.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MaincontainerFragmentGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are Views, so bind finds them by id and exposes them like the visible widgets, even
   * though they only position other views.
   */
  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvStart;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private; instances come only from bind once all seven references are known to be non-null.
   */
  private MaincontainerFragmentGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineContent, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTitle, @NonNull ImageView ivTop,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvStart,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.guidelineContent = guidelineContent;
    this.guidelineStart = guidelineStart;
    this.guidelineTitle = guidelineTitle;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerFragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerFragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.maincontainer_fragment_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerFragmentGuidePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The Guidelines are checked first. If guideline_title is missing, ivTop and the three text
    // views are never looked up, and the exception names guideline_title.
    missingId: {
      id = R.id.guideline_content;
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_title;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_start;
      GoogleTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups; any other root type throws
      // ClassCastException here.
      return new MaincontainerFragmentGuidePageBinding((ConstraintLayout) rootView, guidelineContent,
          guidelineStart, guidelineTitle, ivTop, tvContent, tvStart, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the id used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
