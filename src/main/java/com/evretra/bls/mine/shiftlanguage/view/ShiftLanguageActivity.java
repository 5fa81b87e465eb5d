/*
 * Lets the user pick an app language and apply it. initView turns the display names from a string
 * array into LanguageBean entries with numeric types. It hands them, with the current language
 * type, to LanguageAdapter, which holds the pending choice. The action bar's save button calls
 * saveLanguage. Only if the choice differs from the current language does saveLanguage set the
 * locale, post a LanguageChangeEvent and restart the app.
 */
package com.evretra.bls.mine.shiftlanguage.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShiftLanguageActivity extends BaseSwipeBackActivity {

    private RecyclerView rvList;
    private LanguageAdapter adapter;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ShiftLanguageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_shift_language;
    }

    @Override
    protected void bindView(Object dataBind, View root) {
        rvList = root.findViewById(R.id.rv_language);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences rvList, which only bindView assigns, so bindView must already have
        // run during super.onCreate.
        initView();
        new ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
                .setTitle(BLResUtils.getString(R.string.mine_set_language_set))
                .setRightTxt1(R.string.common_save, R.color.font_5, view -> {
                    saveLanguage();
                }).showLine().create();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        String[] languages = BLResUtils.getStringArray(R.array.mine_language_list);
        List<LanguageBean> list = new ArrayList<>();
        // 按显示名称匹配语言类型
        for (String item : languages) {
            if (item.equals(BLResUtils.getString(R.string.mine_language_en))) {
                list.add(new LanguageBean(3, item));
            } else if (item.equals(BLResUtils.getString(R.string.mine_language_tw))) {
                list.add(new LanguageBean(2, item));
            } else if (item.equals(BLResUtils.getString(R.string.mine_language_ch))) {
                list.add(new LanguageBean(1, item));
            } else if (item.equals(BLStringUtils.getString(R.string.mine_language_ar))) {
                list.add(new LanguageBean(6, item));
            } else if (item.equals(BLStringUtils.getString(R.string.mine_language_vi))) {
                list.add(new LanguageBean(4, item));
            } else if (item.equals(BLStringUtils.getString(R.string.mine_language_th))) {
                list.add(new LanguageBean(5, item));
            } else if (item.equals(BLStringUtils.getString(R.string.mine_language_in))) {
                list.add(new LanguageBean(9, item));
            }else if (item.equals(BLStringUtils.getString(R.string.mine_language_ms))) {
                list.add(new LanguageBean(11, item));
            }
        }
        // The starting selection is the language in use, so its row shows the check if its name is
        // in the array.
        rvList.setAdapter(adapter = new LanguageAdapter(list, LanguageUtil.getCurrentLanguageType()));
    }

    @BLFastClickLimit
    private void saveLanguage() {
        // Saving with no change just returns, leaving the page open and skipping the locale
        // change, event and restart.
        if (LanguageUtil.getCurrentLanguageType() == adapter.getLanguageType())
            return;
        // The adapter's pending type is applied only here; tapping rows alone changes nothing
        // outside the adapter.
        LanguageUtil.setLocale(ShiftLanguageActivity.this, adapter.getLanguageType());
        EventBusUtil.post(new LanguageChangeEvent());
        PageJumpUtil.restartApp(ShiftLanguageActivity.this);
    }



    @Override
    public IBasePresenter attachPresenter() {
        // No presenter is attached; the page works only with its views and utility calls.
        return null;
    }
}
