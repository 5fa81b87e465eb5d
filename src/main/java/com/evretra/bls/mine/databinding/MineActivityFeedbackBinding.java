/*
 * Exposes typed references to the feedback screen's views: two text inputs, two lists, the action
 * bar container, four labels and an inner ConstraintLayout. Instances come from inflate, which
 * builds the layout and passes its root on, or from bind called directly on an existing root. bind
 * looks up the ten ids in alphabetical order and stops at the first absent one, throwing an
 * exception that names it. The root must be a ConstraintLayout.
 */
package com.evretra.bls.mine.databinding;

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

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityFeedbackBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns; it is separate from vContent, an inner
   * ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etContact;

  @NonNull
  public final GoogleEditText etMineFeedbackContent;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Two separate RecyclerViews; bind checks rv_feedback_images before rv_feedback_type, so if both
   * are missing only the images id is reported.
   */
  @NonNull
  public final RecyclerView rvFeedbackImages;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final GoogleTextView tvContact;

  @NonNull
  public final GoogleTextView tvContentTitle;

  @NonNull
  public final GoogleTextView tvLengthLimit;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final ConstraintLayout vContent;

  private MineActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etContact, @NonNull GoogleEditText etMineFeedbackContent,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvFeedbackImages,
      @NonNull RecyclerView rvFeedbackType, @NonNull GoogleTextView tvContact,
      @NonNull GoogleTextView tvContentTitle, @NonNull GoogleTextView tvLengthLimit,
      @NonNull GoogleTextView tvType, @NonNull ConstraintLayout vContent) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etMineFeedbackContent = etMineFeedbackContent;
    this.flActionbar = flActionbar;
    this.rvFeedbackImages = rvFeedbackImages;
    this.rvFeedbackType = rvFeedbackType;
    this.tvContact = tvContact;
    this.tvContentTitle = tvContentTitle;
    this.tvLengthLimit = tvLengthLimit;
    this.tvType = tvType;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is built without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that inflate returns the layout root itself; with true it would
    // return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    if (attachToParent) {
      // A non-null parent is required on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id first and then looks it up; a null result leaves id pointing at the
    // missing view and jumps past the return to the throw.
    missingId: {
      id = R.id.et_contact;
      GoogleEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_mine_feedback_content;
      GoogleEditText etMineFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etMineFeedbackContent == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_feedback_images;
      RecyclerView rvFeedbackImages = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackImages == null) {
        break missingId;
      }

      id = R.id.rv_feedback_type;
      RecyclerView rvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      GoogleTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      GoogleTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_length_limit;
      GoogleTextView tvLengthLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLimit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The last lookup; v_content is a child ConstraintLayout, not the root.
      id = R.id.v_content;
      ConstraintLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MineActivityFeedbackBinding((ConstraintLayout) rootView, etContact,
          etMineFeedbackContent, flActionbar, rvFeedbackImages, rvFeedbackType, tvContact,
          tvContentTitle, tvLengthLimit, tvType, vContent);
    }
    // If tv_length_limit were absent, for example, the message would end in that view's full
    // resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
