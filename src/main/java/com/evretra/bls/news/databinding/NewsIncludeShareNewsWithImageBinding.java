/*
 * Holds typed references to the views of the news_item_include_share_news_with_image layout, a
 * LinearLayout root with a text view and a RecyclerView. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which checks that each required child exists and then builds the holder, whose fields never
 * change afterwards.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsIncludeShareNewsWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind casts the root view itself to fill this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final GoogleTextView tvNewsShareImageText;

  @NonNull
  public final RecyclerView vImage;

  private NewsIncludeShareNewsWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFlash, @NonNull GoogleTextView tvNewsShareImageText,
      @NonNull RecyclerView vImage) {
    this.rootView = rootView;
    this.llFlash = llFlash;
    this.tvNewsShareImageText = tvNewsShareImageText;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsIncludeShareNewsWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsIncludeShareNewsWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // from the parent without attaching yet. Attachment happens below only when asked for, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.news_include_share_news_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsIncludeShareNewsWithImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout llFlash = (LinearLayout) rootView;

      id = R.id.tv_news_share_image_text;
      GoogleTextView tvNewsShareImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsShareImageText == null) {
        break missingId;
      }

      id = R.id.v_image;
      RecyclerView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      return new NewsIncludeShareNewsWithImageBinding((LinearLayout) rootView, llFlash,
          tvNewsShareImageText, vImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
