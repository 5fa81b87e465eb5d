/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. The parent
 * itself becomes the binding's root, so there is no parentless inflate overload.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemHeadlineMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView tvMoreText;

  private NewsItemHeadlineMoreBinding(@NonNull View rootView,
      @NonNull GoogleTextView tvMoreText) {
    this.rootView = rootView;
    this.tvMoreText = tvMoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHeadlineMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so a second call on the same
    // parent adds them again.
    inflater.inflate(R.layout.news_item_headline_more, parent);
    // The root passed on is the parent, so the lookup searches it rather than a separate inflated
    // subtree.
    return bind(parent);
  }

  @NonNull
  public static NewsItemHeadlineMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_more_text;
      GoogleTextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind accepts any view type.
      return new NewsItemHeadlineMoreBinding(rootView, tvMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
