/*
 * Loads the saved indicator selection and splits the main and the other group each into selected
 * and unselected display models. It then hands both groups to the view as two tabs. On save it
 * turns the view's lists back into type ids, stores them, and posts a change event. v2pInitData
 * and dealTarget share the four list fields, which are cleared and refilled on each load. The
 * bundle order, main then other, is the order the view reads back when saving.
 */
package com.evretra.bls.market.markettarget.targetmanager.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketSettingFragmentBean;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.market.markettarget.targetmanager.interfaces.MarketTargetManagerMVP;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.utils.SciDefaultSettingUtil;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpMarketTargetManagerPresenter extends ImpBasePresenter implements MarketTargetManagerMVP.IPresenter {
    private final MarketTargetManagerMVP.IView iView;
    /**
     * dealTarget clears and refills these lists on every load, so calling v2pInitData again does
     * not add entries on top of the old ones.
     */
    private List<SciSettingModel> mainSelectList = new ArrayList<>();//已选中主功能
    private List<SciSettingModel> mainUnSelectList = new ArrayList<>();//未选中主功能
    private List<SciSettingModel> otherSelectList = new ArrayList<>();//已选中附功能
    private List<SciSettingModel> otherUnSelectList = new ArrayList<>();//未选中附功能

    public ImpMarketTargetManagerPresenter(MarketTargetManagerMVP.IView iView) {
        super(iView);
        this.iView=iView;
    }

    @Override
    public void v2pInitData() {
        TargetSettingBean targetSettingBean = MarketSpUtil.getMarketRecord();
        List<IndicatorTypeBean>indicatorTypeBeans=new ArrayList<>();
        indicatorTypeBeans.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_main_target)));
        indicatorTypeBeans.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_second_target)));

        ArrayList<Bundle> data = new ArrayList<>();
        // Main is processed first, so its bundle lands at index 0 of data. This matches the first
        // tab title and the fragment the activity reads as main data on save.
        dealTarget(targetSettingBean.getMainTargetSet(), data, R.array.main_target_list,mainSelectList,true,mainUnSelectList,SciDefaultSettingUtil.MAIN_TARGET_TYPES);
        dealTarget(targetSettingBean.getOtherTargetSet(), data, R.array.other_target_list,otherSelectList,false,otherUnSelectList,SciDefaultSettingUtil.OTHER_TARGET_TYPES);
        iView.p2vShowData(indicatorTypeBeans,data);
    }

    /**
     * Names in the atlTarget string array and ids in allTargets are paired by index, so allTargets
     * needs at least as many entries as the array. Example: names [A,B,C], ids [1,2,3] and stored
     * [3,1] give selected [C,A] in stored order and unselected [B] in array order.
     */
    private void dealTarget(List<Integer> targetSet, List<Bundle> data, int atlTarget, List<SciSettingModel>selectTargetList, boolean isMainFunction ,List<SciSettingModel>unSelectTargetList,List<Integer>allTargets) {
        String[] mt = BLAndroidUtils.app().getResources().getStringArray(atlTarget);
        selectTargetList.clear();
        for (int index1 = 0; index1 < targetSet.size(); index1++) {
            for (int index2 = 0; index2 < mt.length; index2++) {
                Integer mainTargetType = allTargets.get(index2);
                // Null ids and ids not found in allTargets are skipped. A duplicated stored id
                // yields a duplicate model, and break stops each id at its first match.
                if (null != targetSet.get(index1) && targetSet.get(index1).equals(mainTargetType)) {
                    selectTargetList.add(new SciSettingModel(mt[index2], mainTargetType,isMainFunction));
                    break;
                }
            }
        }

        unSelectTargetList.clear();
        for (int index = 0; index < mt.length; index++) {
            Integer mainTargetType = allTargets.get(index);
            SciSettingModel selectModel = new SciSettingModel(mt[index], mainTargetType,isMainFunction);
            if (!targetSet.contains(mainTargetType)) {
                //未选中的列表
                unSelectTargetList.add(selectModel);
            }
        }

        Bundle dataBundle = new Bundle();
        // Each call appends exactly one bundle, so data ends up with one entry per group.
        dataBundle.putSerializable("action_tag", new MarketSettingFragmentBean(isMainFunction,selectTargetList,unSelectTargetList));
        data.add(dataBundle);
    }

    @Override
    public void v2pOnClickSave(List<SciSettingModel> mainData, List<SciSettingModel> subData) {
        TargetSettingBean targetSettingBean = MarketSpUtil.getMarketRecord();
        List<Integer> mainTargetSelectSet=new ArrayList<>();
        List<Integer> otherTargetSelectSet=new ArrayList<>();

        // Ids are collected in the order the view lists them, and that order is what gets stored.
        for (int i = 0; i < mainData.size(); i++) {
            mainTargetSelectSet.add(mainData.get(i).getTarget());
        }

        for (int i = 0; i < subData.size(); i++) {
            otherTargetSelectSet.add(subData.get(i).getTarget());
        }

        //对比数据是否发生了变化
        if (TextUtils.equals(BLJsonUtils.toJson(targetSettingBean.getMainTargetSet()),BLJsonUtils.toJson(mainTargetSelectSet))
                &&TextUtils.equals(BLJsonUtils.toJson(targetSettingBean.getOtherTargetSet()),BLJsonUtils.toJson(otherTargetSelectSet))){
            // The lists are compared as serialized text in order, so the same ids in a new order
            // still count as a change. When nothing differs, nothing is saved and no event is
            // posted.
            return;
        }


        MarketTargetChangeEvent event = new MarketTargetChangeEvent();
        //判断之前是否展示的主功能是否被用户删除
        if (!mainTargetSelectSet.contains(targetSettingBean.getShowMainTarget())) {
            // The shown main id is replaced with -1 when it is no longer in the new main set, and
            // the event flags the removal.
            targetSettingBean.setShowMainTarget(-1);
            event.setHasRemoveShowMain(true);
        }
        //判断之前展示的附功能是否被删除
        for (int i = 0; i < targetSettingBean.getShowOtherTargetSet().size(); i++) {
            Integer showTarget = targetSettingBean.getShowOtherTargetSet().get(i);
            if (!otherTargetSelectSet.contains(showTarget)) {
                //已被用户删除
                event.getHideOtherTarget().add(targetSettingBean.getShowOtherTargetSet().get(i));
                //将被删除的从展示中删除
                targetSettingBean.getShowOtherTargetSet().remove(i);
                // remove(i) takes an int, so it removes by position. Stepping i back rechecks the
                // entry that shifted into slot i. Example: with shown [4,5] and both dropped, 4 is
                // removed, i goes to -1 then 0, and 5 is checked next.
                i--;
            }
        }

        targetSettingBean.setMainTargetSet(mainTargetSelectSet);
        targetSettingBean.setOtherTargetSet(otherTargetSelectSet);
        //保存
        MarketSpUtil.updateMarketRecord(targetSettingBean);
        // The event goes out only after the new sets and the trimmed shown lists are stored.
        EventBus.getDefault().post(event);

    }

}
