/*
 * Loads the saved main and other indicator type sets and maps each type to a title and description
 * from resource arrays. The two result lists are merged, main first, into selectList, which is
 * shown as data or as the empty page. Click handlers pass straight through to the view. A
 * MarketTargetChangeEvent on the main thread rebuilds everything from storage.
 */
package com.evretra.bls.market.markettarget.presenter;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.market.markettarget.interfaces.MarketTargetMVP;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指标设置Presenter
 */
public class ImpMarketTargetPresenter extends ImpBaseEventBusPresenter implements MarketTargetMVP.IPresenter {

    private final MarketTargetMVP.IView iView;

    //展示用的
    private List<SciSettingModel> selectList = new ArrayList<>();
    /**
     * Per-group results are kept between calls; dealData clears each one so repeated init does not
     * duplicate entries.
     */
    private List<SciSettingModel> mainSelectList = new ArrayList<>();
    private List<SciSettingModel> otherSelectList = new ArrayList<>();


    public ImpMarketTargetPresenter(MarketTargetMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData() {
        TargetSettingBean data = MarketSpUtil.getMarketRecord();
        dealData(data.getMainTargetSet(), mainSelectList, true);
        dealData(data.getOtherTargetSet(), otherSelectList, false);
        // The same selectList instance is cleared and refilled, then handed to the view on every
        // init.
        selectList.clear();
        selectList.addAll(mainSelectList);
        selectList.addAll(otherSelectList);
        // The empty page shows only when neither group has a recognized type.
        if (selectList.size() == 0) {
            iView.p2vShowEmpty();
        } else {
            iView.p2vShowData(selectList);
        }
    }

    // 根据type拿到标题与描述,
    private void dealData(List<Integer> targetTypeSet, List<SciSettingModel> selectList, boolean isMain) {
        String[] titles;
        String[] des;
        List<Integer> allTypes;
        if (isMain) {
            titles = BLAndroidUtils.app().getResources().getStringArray(R.array.main_target_list);
            des = BLAndroidUtils.app().getResources().getStringArray(R.array.main_target_des_list);
            allTypes = SciDefaultSettingUtil.MAIN_TARGET_TYPES;
        } else {
            titles = BLAndroidUtils.app().getResources().getStringArray(R.array.other_target_list);
            des = BLAndroidUtils.app().getResources().getStringArray(R.array.other_target_des_list);
            allTypes = SciDefaultSettingUtil.OTHER_TARGET_TYPES;

        }
        selectList.clear();
        // Output follows the order of the saved set, not the resource order: with saved [3,1],
        // allTypes [1,2,3] and titles A,B,C, the result is C then A. Null entries and types not
        // found are skipped, and duplicates give duplicate rows. allTypes and des must be at least
        // as long as titles.
        for (int i = 0; i < targetTypeSet.size(); i++) {
            for (int j = 0; j < titles.length; j++) {
                Integer type = allTypes.get(j);
                if (targetTypeSet.get(i) != null && targetTypeSet.get(i).equals(type)) {
                    selectList.add(new SciSettingModel(titles[j], des[j], type.intValue(), isMain));
                    // Stops at the first matching index, so each saved entry adds at most one
                    // model.
                    break;
                }
            }
        }
    }


    @Override
    public void v2pOnClickManager() {
        iView.p2vOpenManager();
    }

    @Override
    public void v2pOnClickItem(SciSettingModel model) {
        iView.p2vOpenTargetDatail(model);
    }

    @Override
    public void v2pOnClickHelp(SciSettingModel data) {
        iView.p2vOpenHelp(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTargetEvent(MarketTargetChangeEvent event) {
        // Any target change reloads both groups from storage instead of patching the list.
        v2pInitData();
    }
}
