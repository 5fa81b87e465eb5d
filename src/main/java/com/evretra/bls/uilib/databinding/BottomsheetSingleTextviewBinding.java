/*
 * Binds the bottomsheet_single_textview layout: a FrameLayout root holding an RLinearLayout, an
 * RView and a TextView. Both inflate overloads pass the inflated root to bind. bind looks up
 * layoutContent, then line, then textViewContent, and throws on the first one it cannot find. The
 * root is reachable both from getRoot and from the layoutRoot field, which point to the same view.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class BottomsheetSingleTextviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RLinearLayout layoutContent;

  /**
   * Not a child view: this is rootView under a second name.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RView line;

  @NonNull
  public final TextView textViewContent;

  private BottomsheetSingleTextviewBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout layoutContent, @NonNull FrameLayout layoutRoot, @NonNull RView line,
      @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSingleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSingleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params. With attachToParent true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.bottomsheet_single_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSingleTextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing lookup breaks out with id set to the failing view. For example, if
    // layoutContent and line exist but textViewContent does not, the message names
    // textViewContent.
    missingId: {
      id = R.id.layoutContent;
      RLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout fails here
      // with ClassCastException, after layoutContent has already been found.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      // rootView and layoutRoot receive the same object.
      return new BottomsheetSingleTextviewBinding((FrameLayout) rootView, layoutContent, layoutRoot,
          line, textViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
