/*
 * Shows a checkable list of countries grouped under header rows and lets the user filter it by
 * search text. The presenter gets the initial ids from the "action_tag" extra before it loads
 * data, then pushes results back through the p2v methods. Search input is debounced through
 * handler message 101, and the save button routes to the presenter, which closes the screen via
 * p2vFinish. StateLayout shows loading until the first p2vShowData or p2vShowEmpty call.
 */
package com.evretra.bls.news.calendarcountry.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryBean;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryHeadBean;
import com.evretra.bls.news.calendarcountry.interfaces.CalendarCountryMVP;
import com.evretra.bls.news.calendarcountry.presenter.ImpCalendarCountryPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.uilib.widget.stickyheaders.StickyLinearLayoutManager;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * 国家
 */
public class CalendarCountryActivity extends BaseSwipeBackActivity implements CalendarCountryMVP.IView {

    FrameLayout flActionbar;
    ClearEditTextView etSearch;
    TextView tvCancel;
    RecyclerView rvContent;
    LinearLayout vSearch;
    LinearLayout llSearch;
    View vSearchLine;
    TextView btnSave;
    private ActionBar actionBar;
    private StateLayout stateLayout;
    /**
     * Built at field initialisation with this activity as its view, so it already exists when
     * bindView wires the save button and when attachPresenter hands it to the base class.
     */
    private final CalendarCountryMVP.IPresenter iPresenter = new ImpCalendarCountryPresenter(this);
    private CalendarCountryAdapter mAdapter;

    @Override
    protected void bindView(Object extraData, View v) {
        flActionbar = v.findViewById(R.id.fl_actionbar);
        etSearch = v.findViewById(R.id.searchEt);
        tvCancel = v.findViewById(R.id.tv_cancel);
        rvContent = v.findViewById(R.id.rv_content);
        vSearch = v.findViewById(R.id.v_search);
        llSearch = v.findViewById(R.id.ll_search);
        vSearchLine = v.findViewById(R.id.v_search_line);
        btnSave = v.findViewById(R.id.btn_save);
        // The click only informs the presenter; the screen closes if the presenter calls back
        // p2vFinish.
        btnSave.setOnClickListener(v1 -> iPresenter.v2pClickFinish());
    }

    /**
     * The cast to Serializable throws ClassCastException at runtime if the given List
     * implementation is not Serializable.
     */
    public static void openSelf(Context context, List<Integer> intentList) {
        Intent intent = new Intent(context, CalendarCountryActivity.class);
        intent.putExtra("action_tag", (Serializable) intentList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_calendar_country;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields used below are read straight after this call, so they must be bound by
        // the time it returns.
        super.onCreate(savedInstanceState);
        actionBar = new ActionBar.Builder(this, flActionbar, LanguageUtil.isMs() || LanguageUtil.isIn())
                .setTitle(R.string.news_calendar_country_title)
                .showLine()
                .create();

        tvCancel.setVisibility(View.GONE);
        vSearchLine.setVisibility(View.GONE);
        etSearch.addTextChangedListener(getWatcher());

        mAdapter = new CalendarCountryAdapter(iPresenter);
        rvContent.setLayoutManager(new StickyLinearLayoutManager(this, mAdapter));

        // Retry reloads through v2pInitData alone; the ids from the intent stay set on the
        // presenter from the earlier v2pSetInitData call.
        stateLayout = new StateLayout.Builder(rvContent)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(view -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                }).create();
        stateLayout.showLoadingData();

        // The ids must reach the presenter before v2pInitData runs; if the extra is absent, null
        // is passed on.
        iPresenter.v2pSetInitData((List<Integer>) getIntent().getSerializableExtra("action_tag"));
        iPresenter.v2pInitData();

    }

    /**
     * 搜索监听
     */
    private TextWatcher getWatcher() {
        return new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending search and schedules a new one 200 ms
                // later, so typing three letters 100 ms apart runs one search, 200 ms after the
                // last letter.
                mHandler.removeMessages(101);
                mHandler.sendEmptyMessageDelayed(101, 200);
            }
        };
    }

    @Override
    protected void doMessage(Message msg) {
        super.doMessage(msg);
        if (msg.what == 101) {
            // A null Editable becomes an empty query, and surrounding spaces are trimmed before
            // the presenter filters.
            String text = etSearch.getText() == null ?
                    "" : etSearch.getText().toString().trim();
            iPresenter.v2pSearch(text);
        }
    }

    @Override
    public void p2vShowData(List<CalendarCountryBean> listBeans) {
        llSearch.setVisibility(View.VISIBLE);
        stateLayout.showContent();
        // The adapter is attached with the first list only; later calls just redraw from the data
        // the adapter already holds.
        if (rvContent.getAdapter() == null) {
            mAdapter.setDatas(listBeans);
            rvContent.setAdapter(mAdapter);
        } else {
            p2vRefreshData();
        }
    }

    @Override
    public void p2vShowEmpty() {
        // The search bar stays visible, so a query that matched nothing can still be edited.
        llSearch.setVisibility(View.VISIBLE);
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vFinish() {
        onBackPressed();
    }

    @Override
    public void p2vShowEnable(boolean enable , int sum) {
        // The save label is formatted with the selected count under Locale.ENGLISH so the digits
        // stay ASCII; a disabled button also stops taking clicks.
        btnSave.setText(String.format(Locale.ENGLISH,getResources().getString(R.string.news_calendar_filter_save) , sum));
        btnSave.setEnabled(enable);
        btnSave.setClickable(enable);
    }

    @Override
    public void p2vRefreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshData(CalendarCountryHeadBean headBean, List<CalendarCountryBean> bean) {
        // Updates only the rows currently on screen, found by tag, without rebinding the whole
        // list.
        mAdapter.refreshData(rvContent, headBean, bean);
    }
}
