/*
 * Builds the flat list the country picker shows and keeps selection in step. Grouped mode lists a
 * header per group, followed by its countries if expanded; search mode lists only matching
 * countries, once per id. A check change is copied to every entry with the same country id, then
 * the list is rebuilt and the finish state and distinct checked count go to the view. Preset ids
 * apply when data arrives; finishing posts the checked ids on the EventBus and closes the view.
 */
package com.evretra.bls.news.calendarcountry.presenter;

import android.text.TextUtils;

import com.evretra.bls.news.calendarcountry.entity.CalendarCountryBean;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryHeadBean;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryTypeBean;
import com.evretra.bls.news.calendarcountry.interfaces.CalendarCountryMVP;
import com.evretra.bls.news.calendarcountry.model.ImpCalendarCountryModel;
import com.evretra.bls.news.entity.CalendarSelectEvent;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpCalendarCountryPresenter extends ImpBasePresenter implements CalendarCountryMVP.IPresenter {
    private final CalendarCountryMVP.IModel iModel;
    private final CalendarCountryMVP.IView iView;
    /**
     * Empty from v2pInitData until a non-empty model result replaces it; all selection state lives
     * in its beans.
     */
    private List<CalendarCountryTypeBean> typeBeans;
    /**
     * Refilled in place and shared with the view, which the no-argument p2vRefreshData relies on.
     */
    private List<CalendarCountryBean> currentData = new ArrayList<>();
    private boolean isFirst = true;
    private boolean isFinishEnable;
    /**
     * Country ids to pre-check; null or empty falls back to each country's default status.
     */
    private List<Integer> firstAreas;


    public ImpCalendarCountryPresenter(CalendarCountryMVP.IView iView) {
        super(iView);
        this.iModel = new ImpCalendarCountryModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(List<Integer> list) {
        this.firstAreas = list;
    }

    @Override
    public void v2pInitData() {
        typeBeans = new ArrayList<>();

        //请求数据
        iModel.p2mGetDataFromNet();



    }

    private void filterData(String content) {
        List<CalendarCountryBean> datas = new ArrayList<>();
        // Null or empty content gives the grouped list.
        if (TextUtils.isEmpty(content)){
            for (int i = 0; i < typeBeans.size(); i++) {
                CalendarCountryHeadBean headBean = new CalendarCountryHeadBean();
                headBean.setName(typeBeans.get(i).getCategoryName());
                headBean.setTypeBean(typeBeans.get(i));

                datas.add(headBean);
                List<CalendarCountryBean> list = typeBeans.get(i).getList();
                if (headBean.getTypeBean().isExpand()) {
                    datas.addAll(list);
                }

                // Counts checked countries over the whole group, collapsed or not, so a collapsed
                // header still shows its sum.
                int selectSize = 0;
                for (CalendarCountryBean dataBean : list) {
                    if (dataBean.isChecked()) {
                        selectSize++;
                    }
                }
                // With 2 of 3 checked, selectAll and the header check are false and sum is 2; with
                // 3 of 3 both are true. An empty group counts as all selected.
                typeBeans.get(i).setSelectAll(selectSize == typeBeans.get(i).getList().size());
                headBean.setChecked(typeBeans.get(i).isSelectAll());
                headBean.setSum(selectSize);
            }
        }else {
            for (int i = 0; i < typeBeans.size(); i++) {
                List<CalendarCountryBean> list = typeBeans.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    CalendarCountryBean beanTemp = list.get(j);
                    // Matching is a case-sensitive substring test on the name; a country listed in
                    // several groups is added once, at its first match.
                    if (beanTemp.getName().contains(content) && !isContains(beanTemp.getCountryId(), datas)) {
                        datas.add(list.get(j));
                    }
                }
            }

        }

        currentData.clear();
        currentData.addAll(datas);
        iView.p2vShowData(currentData);

        if (datas.size() == 0){
            iView.p2vShowEmpty();
        }
    }

    private boolean isContains(int countryId, List<CalendarCountryBean> datas) {
        if (BLCollectionUtils.isEmpty(datas)) return false;

        for (CalendarCountryBean data : datas) {
            if (data.getCountryId()==countryId){
                return true;
            }
        }
        return false;
    }

    private void showFinishEnable() {
        // Becomes true once any country in any group is checked; both loops stop at the first hit.
        boolean isEnable = false;
        for (CalendarCountryTypeBean typeBean : typeBeans) {
            List<CalendarCountryBean> list = typeBean.getList();
            for (CalendarCountryBean dataBean : list) {
                if (dataBean.isChecked()) {
                    isEnable = true;
                    break;
                }
            }
            if (isEnable) break;
        }
        // Counts distinct ids: country 5 checked in groups A and B plus country 7 gives a size of
        // 2.
        HashSet<String> set = new HashSet<>();
        for (CalendarCountryTypeBean typeBean : typeBeans) {
            List<CalendarCountryBean> list = typeBean.getList();
            if (BLCollectionUtils.isNotEmpty(list)){
                for (CalendarCountryBean dataBean : list) {
                    if (dataBean.isChecked()) {
                        set.add(dataBean.getCountryId()+"");
                    }
                }
            }

        }
        isFinishEnable = isEnable;
        iView.p2vShowEnable(isEnable,set.size());
    }


    @Override
    public void v2pClickFinish() {
        // Uses the state from the last showFinishEnable call, so nothing is posted while nothing
        // is checked.
        if (!isFinishEnable) return;

        // Ids are not de-duplicated; a country checked in two groups is posted twice.
        List<Integer> ids = new ArrayList<>();
        for (CalendarCountryTypeBean typeBean : typeBeans) {
            List<CalendarCountryBean> list = typeBean.getList();
            for (CalendarCountryBean dataBean : list) {
                if (dataBean.isChecked()) {
                    ids.add(dataBean.getCountryId());
                }
            }
        }
        EventBus.getDefault().post(new CalendarSelectEvent(ids,0));

        iView.p2vFinish();

    }


    @Override
    public void v2pOnClickGroup(CalendarCountryHeadBean obj) {
        // Toggles the group, then rebuilds from the header rows already in currentData, dropping
        // all country rows and re-adding them only under expanded headers.
        obj.getTypeBean().setExpand(!obj.getTypeBean().isExpand());
        List<CalendarCountryBean> datas = new ArrayList<>();
        for (int i = 0; i < currentData.size(); i++) {
            if (currentData.get(i) instanceof CalendarCountryHeadBean) {
                CalendarCountryTypeBean typeBean = ((CalendarCountryHeadBean) currentData.get(i)).getTypeBean();
                datas.add(currentData.get(i));
                if (typeBean.isExpand()) {
                    datas.addAll(typeBean.getList());
                }
            }

        }
        currentData.clear();
        currentData.addAll(datas);
        iView.p2vRefreshData();
    }

    @Override
    public void v2pOnClickGroupChecked(CalendarCountryHeadBean groupHeadBean, boolean isCheck) {
        groupHeadBean.setChecked(isCheck);
        CalendarCountryTypeBean typeBean = groupHeadBean.getTypeBean();
        typeBean.setSelectAll(isCheck);
        for (int i = 0; i < typeBean.getList().size(); i++) {
            typeBean.getList().get(i).setChecked(isCheck);
        }
        groupHeadBean.setSum(isCheck?typeBean.getList().size():0);

        // Copies each country's new state to entries with the same id in other groups; filterData
        // then recomputes those groups' headers.
        for (CalendarCountryBean dataBean : typeBean.getList()) {
            int code = dataBean.getCountryId();
            for (CalendarCountryTypeBean countryTypeBean: typeBeans) {
                List<CalendarCountryBean> list = countryTypeBean.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (code == list.get(i).getCountryId()){
                        list.get(i).setChecked(isCheck);
                    }
                }
            }
        }

        // Rebuilds in grouped mode even if a search was showing, then refreshes the finish state
        // from the updated beans.
        filterData(null);

        showFinishEnable();

    }


    @Override
    public void v2pOnClickItemCheck(CalendarCountryBean dataBean, boolean isCheck) {
        dataBean.setChecked(isCheck);
        // Every entry with this country id, in any group, gets the same state, so a country shared
        // by groups stays in step.
        int code = dataBean.getCountryId();
        for (CalendarCountryTypeBean countryTypeBean : typeBeans) {
            List<CalendarCountryBean> list = countryTypeBean.getList();
            for (int i = 0; i < list.size(); i++) {
                if (code == list.get(i).getCountryId()) {
                    list.get(i).setChecked(isCheck);
                }
            }
        }

        filterData(null);

        showFinishEnable();
    }

    @Override
    public void v2pSearch(String content) {
        filterData(content);

    }

    @Override
    public void m2pGetCountryFailure(boolean isNetError, String msg) {
        if (!isAttach()) return;
        if(isFirst){
            iView.p2vShowEmpty();
        }else{
            iView.p2vShowMessage(msg);
        }
    }

    @Override
    public void m2pGetCountrySuccess(List<CalendarCountryTypeBean> dataTypeBeans) {
        if (!isAttach()) return;
        // A null or empty result shows the empty page and leaves isFirst true, so a later failure
        // still shows the empty page.
        if (dataTypeBeans ==null||dataTypeBeans.size()<1){
            iView.p2vShowEmpty();
            return;
        }
        isFirst = false;
        this.typeBeans = dataTypeBeans;
        // Initial checks are applied before the list is built, so the first header sums and finish
        // state include them.
        setFirstData();
        filterData(null);

        showFinishEnable();

    }

    private void setFirstData() {
        // Without preset ids, a country is checked only when its default status is 1.
        if (firstAreas ==null||firstAreas.size()<1){
            for (int i = 0; i < typeBeans.size(); i++) {
                List<CalendarCountryBean> list = typeBeans.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    CalendarCountryBean dataBean = list.get(j);
                    dataBean.setChecked(dataBean.getDefaultStatus()==1);
                }
            }
        }else{
            for (int i = 0; i < typeBeans.size(); i++) {
                List<CalendarCountryBean> list = typeBeans.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    CalendarCountryBean dataBean = list.get(j);
                    for (Integer area : firstAreas) {
                        // Only matches are set; other countries keep the checked state they were
                        // parsed with.
                        if (area==dataBean.getCountryId()){
                            dataBean.setChecked(true);
                            break;
                        }
                    }
                }
            }
        }
    }

}
