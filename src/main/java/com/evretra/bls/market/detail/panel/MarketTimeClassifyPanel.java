/*
 * Drives a period selector bar. The minute and hour tabs open a drop-down list, while the day,
 * week and month tabs pick their period directly. Only tab groups whose periods occur in
 * MarketTimePanel.HISTORY_TYPES are shown, and minuteList and hourList are filled from that array.
 * Every click goes through onClick, which wraps the real handler in a join point and closure for
 * AopFastClickLimit's around advice; that advice decides whether onClickBody runs. A chosen period
 * goes to the activity through panel2vShowTabByTime, and the activity answers through
 * a2panelShowTab, which restyles the tabs and stores the period with MarketSpUtil.
 */
package com.evretra.bls.market.detail.panel;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.interfaces.IActivity2TimePanel;
import com.evretra.bls.market.detail.main.interfaces.ITimeClassifyPanel2Activity;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarketTimeClassifyPanel implements IActivity2TimePanel, View.OnClickListener {

    /**
     * Built once in the static initializer, then read by every onClick call to describe the
     * intercepted onClick(View) execution.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private Activity context;
    private TextView tvTypeM;
    private TextView tvTypeH;
    private ImageView ivArrowTypeM;
    private ImageView ivArrowTypeH;
    private TextView tvTypeD;
    private TextView tvTypeW;
    private TextView tvTypeMonth;
    private View vTypeM;
    private View vTypeH;
    private View vTypeD;
    private View vTypeW;
    private View vTypeMonth;
    private View lineTypeM;
    private View lineTypeH;
    private View lineTypeD;
    private View lineTypeW;
    private View lineTypeMonth;
    /**
     * Both lists are rebuilt by showTimePanel in HISTORY_TYPES order. A row position in the
     * drop-down is an index into the same list.
     */
    private List<MarketHistoryTypeDefine> minuteList = new ArrayList<>();
    private List<MarketHistoryTypeDefine> hourList = new ArrayList<>();
    private ITimeClassifyPanel2Activity iTimePanel2Activity;

    static {
        initJoinPoints();
    }

    // join point describing onClick for the fast-click aspect
    private static void initJoinPoints() {
        // The descriptor names a public ("1") method, onClick, taking one View parameter named
        // view and returning void. The values are passed exactly as written here.
        Factory factory = new Factory("MarketTimeClassifyPanel.java", MarketTimeClassifyPanel.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.market.detail.panel.MarketTimeClassifyPanel",
                        "android.view.View", "view", "", "void"), 123);
    }

    public MarketTimeClassifyPanel(Activity context, View view, ITimeClassifyPanel2Activity iTimePanel2Activity) {
        this.context = context;
        this.iTimePanel2Activity = iTimePanel2Activity;
        initTab(view);
    }

    private void initTab(View view) {
        initTypeView(view);
        // showTimePanel touches the container views, so initTypeView must bind them first.
        showTimePanel();
    }

    private void showTimePanel() {
        // The lists are cleared and every group is hidden first, so repeated calls do not
        // duplicate entries. With the current HISTORY_TYPES, minuteList gets M1, M5, M15 and M30,
        // and hourList gets H1 and H4. H2 and H8 never appear because the array lacks them.
        minuteList.clear();
        hourList.clear();
        vTypeM.setVisibility(View.GONE);
        vTypeH.setVisibility(View.GONE);
        vTypeD.setVisibility(View.GONE);
        vTypeW.setVisibility(View.GONE);
        vTypeMonth.setVisibility(View.GONE);
        for (MarketHistoryTypeDefine typeDefine : MarketTimePanel.HISTORY_TYPES) {
            switch (typeDefine) {
                case MARKET_M1:
                case MARKET_M5:
                case MARKET_M15:
                case MARKET_M30:
                    vTypeM.setVisibility(View.VISIBLE);
                    minuteList.add(typeDefine);
                    break;
                case MARKET_H1:
                case MARKET_H2:
                case MARKET_H4:
                case MARKET_H8:
                    vTypeH.setVisibility(View.VISIBLE);
                    hourList.add(typeDefine);
                    break;
                case MARKET_D1:
                    vTypeD.setVisibility(View.VISIBLE);
                    break;
                case MARKET_W1:
                    vTypeW.setVisibility(View.VISIBLE);
                    break;
                case MARKET_MN1:
                    vTypeMonth.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The day, week and month groups have no arrow image. All five containers share this panel as
     * their click listener, and onClickBody tells them apart by id.
     */
    private void initTypeView(View view) {
        //时间架区域
        vTypeM = view.findViewById(R.id.type_m_v);
        tvTypeM = view.findViewById(R.id.type_m_tv);
        ivArrowTypeM = view.findViewById(R.id.type_m_iv);
        lineTypeM = view.findViewById(R.id.type_m_line);

        vTypeH = view.findViewById(R.id.type_h_v);
        tvTypeH = view.findViewById(R.id.type_h_tv);
        ivArrowTypeH = view.findViewById(R.id.type_h_iv);
        lineTypeH = view.findViewById(R.id.type_h_line);

        vTypeD = view.findViewById(R.id.type_d_v);
        tvTypeD = view.findViewById(R.id.type_d_tv);
        lineTypeD = view.findViewById(R.id.type_d_line);

        vTypeW = view.findViewById(R.id.type_w_v);
        tvTypeW = view.findViewById(R.id.type_w_tv);
        lineTypeW = view.findViewById(R.id.type_w_line);

        vTypeMonth = view.findViewById(R.id.type_month_v);
        tvTypeMonth = view.findViewById(R.id.type_month_tv);
        lineTypeMonth = view.findViewById(R.id.type_month_line);

        vTypeM.setOnClickListener(this);
        vTypeH.setOnClickListener(this);
        vTypeD.setOnClickListener(this);
        vTypeW.setOnClickListener(this);
        vTypeMonth.setOnClickListener(this);
    }

    /**
     * Static, with the panel passed in explicitly, so the closure can call it. Minute and hour
     * open the drop-down; day, week and month report a fixed period. Any other id is ignored.
     */
    static final void onClickBody(MarketTimeClassifyPanel panel, View view, JoinPoint point) {
        int id = view.getId();
        if (id == R.id.type_m_v) {
            panel.clickType(view, panel.minuteList, panel.ivArrowTypeM);
        } else if (id == R.id.type_h_v) {
            panel.clickType(view, panel.hourList, panel.ivArrowTypeH);
        } else if (id == R.id.type_d_v) {
            panel.iTimePanel2Activity.panel2vShowTabByTime(MarketHistoryTypeDefine.MARKET_D1);
        } else if (id == R.id.type_w_v) {
            panel.iTimePanel2Activity.panel2vShowTabByTime(MarketHistoryTypeDefine.MARKET_W1);
        } else if (id == R.id.type_month_v) {
            panel.iTimePanel2Activity.panel2vShowTabByTime(MarketHistoryTypeDefine.MARKET_MN1);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The panel is both the "this" and the target of the join point, and the clicked view
            // is its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether the click goes through. If it proceeds, the closure runs
            // onClickBody with the state packed above.
            limit.aroundJoinPoint(new MarketTimeClassifyPanel$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundJoinPoint is declared to throw Throwable. rethrow passes any such throwable on
            // unchanged, without wrapping it, even though onClick declares no checked exceptions.
            throw rethrow(thrown);
        }
    }


    /**
     * 显示类型框
     */
    private void clickType(View view, final List<MarketHistoryTypeDefine> list, ImageView iv) {
        List<ListDialogBean> data = new ArrayList<>();
        // Stays -1 when the current period is not in this list, for example when the minute list
        // is opened while D1 is active. With M15 active and the list M1, M5, M15, M30, it becomes
        // 2.
        int keyBoardSelectPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            data.add(new ListDialogBean(list.get(i).getDes()));
            if (iTimePanel2Activity.panel2vGetType() == list.get(i)) {
                keyBoardSelectPosition = i;
            }
        }
        // The arrow points up while the dialog is open, and the dismiss callback turns it back.
        iv.setRotation(180);
        new ListWithArrowDialog(context).builder()
                .setDependView(view)
                .setData(data, keyBoardSelectPosition, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        iv.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        // position indexes the same list the rows were built from, so the reported
                        // period matches the tapped row.
                        iTimePanel2Activity.panel2vShowTabByTime(list.get(position));
                    }
                })
                .show();
    }

    @Override
    public void a2panelShowTab(MarketHistoryTypeDefine historyType) {
        // Visibility and the two lists are rebuilt before restyling on every call.
        showTimePanel();
        switch (historyType) {
            case MARKET_M1:
            case MARKET_M5:
            case MARKET_M15:
            case MARKET_M30:
                showMinuteTab(lineTypeM, tvTypeM, historyType);
                break;
            case MARKET_H1:
            case MARKET_H2:
            case MARKET_H4:
            case MARKET_H8:
                // H2 and H8 also route to the hour group, even though HISTORY_TYPES does not list
                // them.
                showMinuteTab(lineTypeH, tvTypeH, historyType);
                break;
            case MARKET_D1:
                showMinuteTab(lineTypeD, tvTypeD, historyType);
                break;
            case MARKET_W1:
                showMinuteTab(lineTypeW, tvTypeW, historyType);
                break;
            case MARKET_MN1:
                showMinuteTab(lineTypeMonth, tvTypeMonth, historyType);
                break;
        }
    }

    /**
     * Compares view identity, so only the selected group's underline stays visible.
     */
    private void showTabLine(View selectedView, View line) {
        if (selectedView == line) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Sets fake bold on the paint and also a bold typeface, and clears both again when the tab is
     * not selected.
     */
    private void showTabColor(TextView selectedTv, TextView tv) {
        if (tv == selectedTv) {
            tv.getPaint().setFakeBoldText(true);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(context.getResources().getColor(R.color.main_c1));
        } else {
            tv.getPaint().setFakeBoldText(false);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(context.getResources().getColor(R.color.main_c2));
        }
    }


    /**
     * Used for every group, not only minutes. The minute and hour tabs show the chosen period's
     * description when selected, or their generic label when not, and their arrow is tinted
     * main_c1 or main_c2 to match. For example, choosing H4 sets the hour tab to H4's description
     * and resets the minute tab to the minute label.
     */
    private void showMinuteTab(View selectedView, TextView tv, MarketHistoryTypeDefine historyType) {
        if (tv == tvTypeM) {
            tvTypeM.setText(historyType.getDes());
            ivArrowTypeM.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1)));
        } else {
            tvTypeM.setText(R.string.market_period_minute);
            ivArrowTypeM.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c2)));
        }
        if (tv == tvTypeH) {
            tvTypeH.setText(historyType.getDes());
            ivArrowTypeH.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1)));
        } else {
            tvTypeH.setText(R.string.market_period_hour);
            ivArrowTypeH.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c2)));
        }
        showTabLine(selectedView, lineTypeM);
        showTabLine(selectedView, lineTypeD);
        showTabLine(selectedView, lineTypeH);
        showTabLine(selectedView, lineTypeW);
        showTabLine(selectedView, lineTypeMonth);

        showTabColor(tv, tvTypeM);
        showTabColor(tv, tvTypeD);
        showTabColor(tv, tvTypeH);
        showTabColor(tv, tvTypeW);
        showTabColor(tv, tvTypeMonth);

        // The period is stored on every call, including when the activity is only restoring a
        // saved period.
        MarketSpUtil.updateHistoryType(historyType);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
