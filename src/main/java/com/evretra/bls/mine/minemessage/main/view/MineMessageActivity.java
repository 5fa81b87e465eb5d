/*
 * Builds the notification centre in code. After binding the layout, it sets the action bar title,
 * then inflates one message row per index of the parallel TITLES, ICONS and ROUTES arrays into a
 * vertical LinearLayout added to the content frame. A tap routes to that row's page through
 * SimpleRouter and passes the row index as "action_tag". The plain base presenter is enough, since
 * the screen loads nothing.
 */
package com.evretra.bls.mine.minemessage.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.databinding.MineActivityMineMessageBinding;
import com.evretra.bls.mine.databinding.MineItemMineMessageBinding;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

/**
 * 系统通知页面: one row per message kind (system, official, interaction); a row opens that kind's
 * message list, which checks the login itself.
 */
@SimpleRouterClassRegister(key = "MINE_NOTIFICATION_ACTIVITY", type = 0)
public class MineMessageActivity extends BaseSwipeBackActivity {

    /** Title, icon, route key and the "action_tag" the message list reads, per row. */
    private static final int[] TITLES = {R.string.mine_msg_center_system, R.string.mine_msg_center_official, R.string.mine_msg_center_comment};
    /**
     * Must match TITLES in length and order. The loop indexes all three arrays with the same i, so
     * a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] ICONS = {R.drawable.mine_ic_personal_price_notice, R.drawable.mine_ic_message_detail_official_black, R.drawable.mine_ic_personal_comment};
    private static final String[] ROUTES = {"message_detail_activity_sys", "message_detail_activity_off", "message_detail_activity_interact"};

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_mine_message;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return new ImpBasePresenter(this);
    }

    @Override
    protected void bindView(Object target, View rootView) {
        MineActivityMineMessageBinding binding = MineActivityMineMessageBinding.bind(rootView);
        new ActionBar.Builder(this, binding.flActionbar)
                .setTitle(R.string.mine_main_msg)
                .showLine()
                .create();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // The row container is created here, so flContent only has to accept one child.
        binding.flContent.addView(list);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < TITLES.length; i++) {
            // With attach set to true, each row is added to the list as it is inflated, in array
            // order.
            MineItemMineMessageBinding item = MineItemMineMessageBinding.inflate(inflater, list, true);
            item.tvItemName.setText(TITLES[i]);
            item.ivItemImage.setImageResource(ICONS[i]);
            // No unread counts are kept for these kinds, so the count stays hidden.
            item.tvMessageCount.setVisibility(View.GONE);
            // With three rows, only index 2 hides its divider.
            item.viewLine.setVisibility(i == TITLES.length - 1 ? View.GONE : View.VISIBLE);
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable i.
            final int action = i;
            item.clContains.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The value is 0, 1 or 2, following the TITLES order: system, official,
                // interaction.
                bundle.putInt("action_tag", action);
                SimpleRouter.getInstance().startActivity(ROUTES[action], bundle);
            });
        }
    }
}
