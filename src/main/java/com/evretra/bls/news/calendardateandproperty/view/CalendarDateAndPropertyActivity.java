/*
 * A filter screen where the user picks calendar categories (TYPE_DATE) or attributes (any other
 * type), starting from ids passed in by the caller. openSelf puts the type and ids into the
 * intent. onCreate reads them back, sets up the action bar and the list, shows loading and asks
 * the presenter for data. The presenter calls back through the p2v methods. The adapter reports
 * every toggle through onChange, which enables the save button the first time. Save goes through
 * the presenter, which posts the result and finishes this activity.
 */
package com.evretra.bls.news.calendardateandproperty.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardateandproperty.entity.SelectBean;
import com.evretra.bls.news.calendardateandproperty.interfaces.CalendarDateAndPropertyMVP;
import com.evretra.bls.news.calendardateandproperty.presenter.ImpCalendarDateAndPropertyPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class CalendarDateAndPropertyActivity extends BaseSwipeBackActivity implements CalendarDateAndPropertyMVP.IView,
        DateAndPropertySelectAdapter.ItemSelectCallback {

    /**
     * TYPE_DATE picks the category list and the date title; any other value is treated like
     * TYPE_PROPERTY.
     */
    public static final int TYPE_DATE = 1;
    public static final int TYPE_PROPERTY = 2;

    private final CalendarDateAndPropertyMVP.IPresenter iPresenter = new ImpCalendarDateAndPropertyPresenter(this);
    BlsDataListView rvData;
    TextView btnSave;

    private String title;

    /**
     * Save stays disabled and ignores clicks until the first toggle, so an unchanged selection is
     * never posted.
     */
    private boolean hasChange = false;

    public static void openSelf(Context context, int type, List<Integer> selectList) {
        Intent intent = new Intent(context, CalendarDateAndPropertyActivity.class);
        intent.putExtra("action_tag", type);
        // The list must be a Serializable implementation. These extra keys must match the ones
        // read in onCreate.
        intent.putExtra("action_data", (Serializable) selectList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_calendar_date_peoperty;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object bindParams, View contentView) {
        rvData = contentView.findViewById(R.id.rv_content);
        btnSave = contentView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> {
            // Besides disabling the button, the click is checked as well, in case the listener
            // fires while nothing has changed.
            if (!hasChange) return;
            iPresenter.v2pClickSave();
        });
        btnSave.setClickable(hasChange);
        btnSave.setEnabled(hasChange);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the extra is missing, the screen falls back to TYPE_DATE.
        int type = intent.getIntExtra("action_tag", TYPE_DATE);
        // The title is also passed to the adapter and inserted into its at-least-one-selected
        // toast.
        title = getTitleByType(type);
        new ActionBar.Builder(this,
                (FrameLayout) findViewById(R.id.fl_actionbar),
                LanguageUtil.isMs() || LanguageUtil.isIn())
                .setTitle(title)
                .showLine()
                .create();

        // The list is configured before it shows loading and before data is requested, so the
        // presenter's callbacks find it ready.
        initView();
        rvData.showLoading();
        // If the extra is absent this is null, and the presenter then uses each row's
        // defaultStatus.
        List<Integer> selectList = (List<Integer>) getIntent().getSerializableExtra("action_data");
        iPresenter.v2pInitData(type, selectList);
    }

    private void initView() {
        rvData.initConfig(p2vGetContext());
        // 是否关闭底部到底自动显示
        rvData.getConfig().setAutoShowBottom(false);
        // Paging and pull-to-refresh are turned off. onRefresh still reloads if the list ever
        // triggers it.
        rvData.setEnableLoadMore(false);
        rvData.setEnableRefresh(false);
        rvData.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry repeats the request with the type and ids stored in the presenter.
                iPresenter.v2pInitData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pInitData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private String getTitleByType(int type) {
        return type == TYPE_DATE ?
                getResources().getString(R.string.news_calendar_filter_date) :
                getResources().getString(R.string.news_calendar_filter_property);
    }

    @Override
    public void onChange(int count) {
        // The button is enabled only on the first change. Later changes only update the label.
        if (!hasChange) {
            hasChange = true;
            btnSave.setClickable(true);
            btnSave.setEnabled(hasChange);
        }
        // The English locale keeps the formatted count in ASCII digits whatever the app language.
        btnSave.setText(String.format(Locale.ENGLISH,
                getResources().getString(R.string.news_calendar_filter_save), count));
    }

    @Override
    public void p2vShowEmpty() {
        rvData.showEmpty();
    }

    @Override
    public void p2vShowData(List<SelectBean> selectBeans) {

        // For example, if 2 of 5 rows start selected, the label shows 2 while save stays disabled
        // until the user toggles a row.
        int count = 0;
        for (SelectBean bean : selectBeans) {
            if (bean.isSelect()) count++;
        }

        btnSave.setText(String.format(Locale.ENGLISH,
                getResources().getString(R.string.news_calendar_filter_save), count));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        // A fresh adapter is built on every load. It counts the selected rows itself, starting
        // from the same bean list.
        DateAndPropertySelectAdapter adapter = new DateAndPropertySelectAdapter(selectBeans, this, title);
        rvData.setAdapter(adapter);
        rvData.setFirstData(selectBeans);
    }

    @Override
    public void p2vShowError(boolean isNetError, String errorMsg) {
        // Only the network-error flag reaches the list's error state.
        rvData.showError(isNetError);
    }

    @Override
    public void p2vFinish() {
        finish();
    }
}
