/*
 * Binds chat_layout_team_rank_battles, whose root is a HorizontalScrollView. It keeps direct
 * references to two LinearLayouts and two GoogleTextViews. For the view with id
 * chat_free_form_enter it keeps a nested ChatFreeFormEnterBinding, so that sub-layout is reached
 * through the chatFreeFormEnter field. bind looks up the children in order and builds the nested
 * binding as soon as its view is found, before rank_layout and the two text views are checked.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutTeamRankBattlesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout battlesLayout;

  /**
   * Holds a binding object rather than a View; that binding is built from the view found under
   * chat_free_form_enter.
   */
  @NonNull
  public final ChatFreeFormEnterBinding chatFreeFormEnter;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final GoogleTextView tvBattles;

  @NonNull
  public final GoogleTextView tvRank;

  private ChatLayoutTeamRankBattlesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout battlesLayout, @NonNull ChatFreeFormEnterBinding chatFreeFormEnter,
      @NonNull LinearLayout rankLayout, @NonNull GoogleTextView tvBattles,
      @NonNull GoogleTextView tvRank) {
    this.rootView = rootView;
    this.battlesLayout = battlesLayout;
    this.chatFreeFormEnter = chatFreeFormEnter;
    this.rankLayout = rankLayout;
    this.tvBattles = tvBattles;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutTeamRankBattlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutTeamRankBattlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_team_rank_battles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutTeamRankBattlesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.battles_layout;
      LinearLayout battlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (battlesLayout == null) {
        break missingId;
      }

      id = R.id.chat_free_form_enter;
      // Found as a plain View because only its presence is checked here; its type and contents are
      // left to ChatFreeFormEnterBinding.bind.
      View chatFreeFormEnter = ViewBindings.findChildViewById(rootView, id);
      if (chatFreeFormEnter == null) {
        break missingId;
      }
      // Nothing here catches an exception from this call, so such an exception surfaces directly
      // rather than as the missing-view message below. The call also runs before rank_layout,
      // tv_battles and tv_rank are checked.
      ChatFreeFormEnterBinding binding_chatFreeFormEnter = ChatFreeFormEnterBinding
          .bind(chatFreeFormEnter);

      id = R.id.rank_layout;
      LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.tv_battles;
      GoogleTextView tvBattles = ViewBindings.findChildViewById(rootView, id);
      if (tvBattles == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      GoogleTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires the root to be a HorizontalScrollView.
      return new ChatLayoutTeamRankBattlesBinding((HorizontalScrollView) rootView, battlesLayout,
          binding_chatFreeFormEnter, rankLayout, tvBattles, tvRank);
    }
    // id holds whichever of the five looked-up ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
