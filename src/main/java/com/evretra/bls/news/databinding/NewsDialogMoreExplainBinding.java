/*
 * Binds the three required children of the news_dialog_more_explain layout to typed fields under
 * an RConstraintLayout root. inflate creates the layout and passes its root to bind. bind checks
 * tv_content, tv_line and tv_title in that order and throws for the first one missing, so a
 * constructed instance never holds a null view.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class NewsDialogMoreExplainBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to RConstraintLayout after all three
   * lookups succeed, so a root of another type fails with a ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final SuperTextView tvLine;

  @NonNull
  public final GoogleTextView tvTitle;

  private NewsDialogMoreExplainBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvContent, @NonNull SuperTextView tvLine,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogMoreExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogMoreExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so that bind receives the layout root itself. addView
    // then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_dialog_more_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogMoreExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_line;
      SuperTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsDialogMoreExplainBinding((RConstraintLayout) rootView, tvContent, tvLine,
          tvTitle);
    }
    // If tv_line were missing, id would still hold R.id.tv_line here, and the message would end
    // with its resource name, such as one ending in id/tv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
