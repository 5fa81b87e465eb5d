/*
 * Binds stock price reminders into a RecyclerView list, turning each StockNoticeModel into a
 * title, a type label, a threshold value and a frequency. Row clicks, long clicks, delete taps and
 * enable-switch toggles are passed to the presenter. A delete-mode flag shows a checkbox on every
 * row and turns off swiping. setCheckForAdapter marks every row and getSelect collects the ids of
 * checked rows. Rows read the inherited datas list by position, and swipeMenuLayout remembers the
 * row whose delete button was tapped so setCheckForAdapter can close its menu.
 */
package com.evretra.bls.market.reminder.list.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.market.reminder.list.interfaces.MarketRemindListMVP;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.SwipeMenuLayout;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketRemindListAdapter extends ListDataAdapter<MarketRemindListAdapter.MyNoticesNormalHolder, StockNoticeModel> {
    /**
     * Receives every row action, along with the row's position and item.
     */
    private MarketRemindListMVP.IPresenter iPresenter;

    /**
     * Set only by a delete-button tap, and cleared at the end of every bindData and by
     * setCheckForAdapter, so it holds a row only until the next bind or bulk check.
     */
    private SwipeMenuLayout swipeMenuLayout;

    /**
     * Only stores the flag; rows read it when next bound, so visible rows change only after a
     * rebind such as notifyDataSetChanged.
     */
    void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    boolean isDeleteMode() {
        return isDeleteMode;
    }

    private boolean isDeleteMode;

    MarketRemindListAdapter(MarketRemindListMVP.IPresenter presenter) {
        this.iPresenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull MyNoticesNormalHolder holder, int position) {
        holder.bindData(position);
    }

    @NonNull
    @Override
    public MyNoticesNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_remind_list, parent, false);
        return new MyNoticesNormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyNoticesNormalHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Gives every item the same check state, closes the swiped-open row, then redraws the whole
     * list; a null or empty list skips the redraw but still forgets the remembered row.
     */
    void setCheckForAdapter(boolean isCheck) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setCheck(isCheck);
            }
            if (swipeMenuLayout != null) {
                swipeMenuLayout.quickClose();
            }
            notifyDataSetChanged();
        }
        swipeMenuLayout = null;
    }

    /**
     * A null list is replaced with an empty one, so the result is then empty rather than a
     * failure; ids come back in list order.
     */
    List<String> getSelect() {
        List<String> selectList = new ArrayList<>();
        if (datas == null) datas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck())
                selectList.add(datas.get(i).getStockNoticeId());
        }
        return selectList;
    }

    class MyNoticesNormalHolder extends RecyclerView.ViewHolder {
        TextView remindTitleTv;
        TextView remindTypeTv;
        TextView remindValueTv;
        TextView remindTypeFrequencyTv;
        SlideButton switchButton;
        RelativeLayout rlContain;
        TextView tvDelete;
        //使item侧滑菜单
        SwipeMenuLayout root;

        CheckBox cbCheck;

        LinearLayout llc;

        protected void bindView(View view) {
            tvDelete = view.findViewById(R.id.tv_delete);
            rlContain = view.findViewById(R.id.layout_content);
            root = view.findViewById(R.id.v_root);
            remindTitleTv = view.findViewById(R.id.remind_title_tv);
            remindTypeTv = view.findViewById(R.id.tv_value_type);
            remindValueTv = view.findViewById(R.id.tv_value);
            remindTypeFrequencyTv = view.findViewById(R.id.tv_frequency);
            switchButton = view.findViewById(R.id.switchButton);

            cbCheck = view.findViewById(R.id.cb_check);

            llc = view.findViewById(R.id.ll_c);
        }

        /**
         * Child views are looked up once per holder and reused on every rebind.
         */
        MyNoticesNormalHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
        }

        void bindData(final int position) {
            root.setLeftSwipe(!ScreenUtil.isRtl());
            root.setSwipeEnable(ScreenUtil.isRtl());
            StockNoticeModel data = datas.get(position);
            ViewGroup.LayoutParams p = rlContain.getLayoutParams();
            p.width = ScreenUtil.getWidth();
            cbCheck.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);

            // Swiping ends up enabled exactly when the list is not in delete mode.
            root.setSwipeEnable(!isDeleteMode);

            // For example, name "Acme" with symbol "ACM" gives "Acme(ACM)", an empty symbol gives
            // "Acme", and both empty give "".
            String stockName = new StringBuilder((TextUtils.isEmpty(data.getStockName()) ? "" : data.getStockName()))
                    .append(TextUtils.isEmpty(data.getSymbol()) ? "" : "(" + data.getSymbol() + ")").toString();

            remindTitleTv.setText(stockName);

            cbCheck.setChecked(data.isCheck());
            // Types 3 and 4 add a percent sign, so "5" shows as "5%". Any type outside 1 to 4
            // leaves the type label empty and the number bare.
            StringBuilder reminderValue = new StringBuilder(data.getNumber());
            String remindTypeStr = "";
            // 1: 买入价 2: 卖出价 3: 涨幅 4: 跌幅
            switch (data.getNoticeType()) {
                case 1:
                    remindTypeStr = remindTypeTv.getContext().getResources().getString(R.string.market_buy_price_reach_hint);
                    break;
                case 2:
                    remindTypeStr = remindTypeTv.getContext().getResources().getString(R.string.market_sale_price_reach_hint);
                    break;
                case 3:
                    remindTypeStr = remindTypeTv.getContext().getResources().getString(R.string.market_price_rise_hint);
                    reminderValue.append("%");
                    break;
                case 4:
                    remindTypeStr = remindTypeTv.getContext().getResources().getString(R.string.market_price_down_hint);
                    reminderValue.append("%");
                    break;
            }
            remindTypeTv.setText(remindTypeStr);
            remindValueTv.setText(reminderValue.toString());
            // Frequency 1 shows the every-day text, and any other value shows the once text.
            remindTypeFrequencyTv.setText(data.getNoticeFreq() == 1 ?
                    remindTypeFrequencyTv.getResources().getString(R.string.market_remind_frequency_everyday) :
                    remindTypeFrequencyTv.getResources().getString(R.string.market_remind_frequency_once));
            // A callback matching the row's current data is ignored, so only a toggle away from
            // the stored state reaches the presenter.
            final boolean enabled = data.getEnabled() == 1;
            switchButton.setChecked(enabled);
            // The position is the one captured at bind time; the size check drops callbacks whose
            // position no longer exists after the list has shrunk.
            switchButton.setOnCheckedListener(checked -> {
                if (position < datas.size() && (datas.get(position).getEnabled() == 1) != checked)
                    iPresenter.v2pSetRemindState(datas.get(position));
            });

            rlContain.setOnClickListener(v -> iPresenter.v2pClickItem(position, datas.get(position)));

            // Returning false leaves the long press unconsumed, so the view can still deliver a
            // normal click when the finger lifts.
            rlContain.setOnLongClickListener(v -> {
                iPresenter.v2pLongClickItem(position, datas.get(position));
                return false;
            });

            // The delete button goes through the same presenter path as a long click, and records
            // this row so a later setCheckForAdapter can close its open menu.
            tvDelete.setOnClickListener(v -> {
                iPresenter.v2pLongClickItem(position, datas.get(position));
                swipeMenuLayout = root;
            });
            swipeMenuLayout = null;

            // The combined text width is measured against the screen width minus 80 dp in delete
            // mode, to leave room for the checkbox, or 45 dp otherwise. For example, on a 1080 px
            // screen at density 3, normal mode leaves 1080 − 135 = 945 px, so texts totalling 945
            // px or more are stacked vertically.
            if (ViewUtils.getTextWidth(remindTypeTv.getContext(), remindTypeTv.getText().toString(), 14,
                    false) + ViewUtils.getTextWidth(remindValueTv.getContext(), remindValueTv.getText().toString(), 16,
                    false) + ViewUtils.getTextWidth(remindTypeFrequencyTv.getContext(), remindTypeFrequencyTv.getText().toString(), 12,
                    false) >= ScreenUtil.getWidth() - ScreenUtil.dp2px(isDeleteMode ? 80.0F : 45.0F)) {
                llc.setOrientation(LinearLayout.VERTICAL);
            } else {
                llc.setOrientation(LinearLayout.HORIZONTAL);
            }

        }
    }
}
