/*
 * Manages one floating window per app language that invites the user to join community groups. If
 * no window exists for the current tag, showFloat inflates the dialog layout, wires the close
 * button and a wrapping flexbox list of JoinCommunityAdapter links, builds the window with
 * FloatWindow under that tag, and shows it. If a window already exists, showFloat refreshes its
 * title, text and links and shows it when hidden. Choosing a link opens its URL through
 * SocialMediaHelper and hides the window. hideFloat and showFloat both use buildFloatTag, so they
 * act on the window for the current language.
 */
package com.evretra.bls.uilib.joincommunity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.floatwindow.FloatWindow;
import com.evretra.bls.floatwindow.IFloatWindow;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @zh 加入社群的弹窗
 */
public class JoinCommunityFloat {
    /**
     * Lazily created single instance; the class holds no other state, and windows are tracked by
     * FloatWindow under their tags.
     */
    private static JoinCommunityFloat sJoinCommunityFloat;

    private JoinCommunityFloat() {

    }

    public static JoinCommunityFloat getInstance() {
        if (sJoinCommunityFloat == null) {
            synchronized (JoinCommunityFloat.class) {
                if (sJoinCommunityFloat == null) {
                    sJoinCommunityFloat = new JoinCommunityFloat();
                }
            }
        }
        return sJoinCommunityFloat;
    }

    public void showFloat(Context context, SocialMediaDTO dto) {
        String floatTag = buildFloatTag();
        // A null dto returns early only when no window exists yet; an existing window still goes
        // through the show step in the else branch.
        if (FloatWindow.get(floatTag) == null) {
            if (dto == null) {
                return;
            }
            // Inflated without a parent because the view is handed to the float window instead of
            // being attached to an existing layout.
            View view = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_join_community, null);
            GoogleTextView title = view.findViewById(R.id.tv_title);
            GoogleTextView contet = view.findViewById(R.id.tv_content);

            title.setText(dto.getTitle());
            contet.setText(dto.getExplainWord());
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                hideFloat();
            });
            RecyclerView recyclerView = view.findViewById(R.id.rv_list);
            // The list is set up only when the layout did not already attach a layout manager;
            // rows wrap, so link chips flow onto new lines from the start.
            if (recyclerView.getLayoutManager() == null) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                recyclerView.setLayoutManager(flexboxLayoutManager);
                JoinCommunityAdapter joinCommunityAdapter = new JoinCommunityAdapter(context, dto.getSocialMediaLinkDTOList());
                joinCommunityAdapter.setOnItemClickListener((position, bean) -> {
                    // Uses the context passed to the call that built the window; the listener
                    // keeps it for as long as the window's adapter exists.
                    SocialMediaHelper.openUrl(context, bean.getLinkUrl());
                    hideFloat();
                });
                recyclerView.setAdapter(joinCommunityAdapter);
            }
            // The window is built on the application context rather than the caller's. It uses
            // START|BOTTOM gravity with offsets of 9 dp and 59 dp, and its width is the screen
            // width minus 21 dp; for example, a 1080 px wide screen at density 3 gives 1080 - 63 =
            // 1017 px.
            FloatWindow.with(BLAndroidUtils.app())
                    .setTag(floatTag)
                    .setView(view)
                    .setX(ScreenUtil.dp2px(9f))
                    .setY(ScreenUtil.dp2px(59f))
                    .setGravity(Gravity.START | Gravity.BOTTOM)
                    .setWidth(ScreenUtil.getWidth() - ScreenUtil.dp2px(21f))
                    .setMoveType(1)
                    .setDesktopShow(true)
                    .build();

            // The window is looked up again by tag after the build and is shown only if
            // FloatWindow returns it.
            IFloatWindow window = FloatWindow.get(floatTag);
            if (window != null) {
                window.show();
            }
        } else {
            // the float already exists for this language: refresh its content
            IFloatWindow window = FloatWindow.get(floatTag);
            if (dto != null) {
                GoogleTextView title = window.getView().findViewById(R.id.tv_title);
                GoogleTextView contet = window.getView().findViewById(R.id.tv_content);
                title.setText(dto.getTitle());
                contet.setText(dto.getExplainWord());
                RecyclerView recyclerView = window.getView().findViewById(R.id.rv_list);
                // The links are copied into a new list, and update copies them again; a null link
                // list throws NullPointerException in addAll.
                List<SocialMediaDTO.SocialMediaLinkDTOList> list = new ArrayList<>();
                list.addAll(dto.getSocialMediaLinkDTOList());
                ((JoinCommunityAdapter) recyclerView.getAdapter()).update(list);
            }
            // Refreshing and showing are independent steps, so a hidden window is shown again even
            // when dto is null.
            if (!window.isShowing()) {
                window.show();
            }
        }

    }

    public void hideFloat() {
        // Looks up the tag for the current language, so after a language change it finds only a
        // window built under the new tag, not one created earlier.
        IFloatWindow window = FloatWindow.get(buildFloatTag());
        if (window != null && window.isShowing()) {
            window.hide();
        }
    }

    /**
     * Keys the window by language as joinCommunity_ followed by the value of
     * getCurrentLanguageType, so each language gets its own window and content.
     */
    public String buildFloatTag() {
        return "joinCommunity_" + LanguageUtil.getCurrentLanguageType();
    }
}
