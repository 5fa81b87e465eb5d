/*
 * Builds the selectable rows for the filter screen from the model's category or attribute list,
 * marks which rows start selected, and pushes them to the view. When the user saves, it posts a
 * CalendarSelectEvent with the selected ids and the type, then closes the view. v2pInitData(int,
 * List) must run first, because the no-arg overload used for retry relies on the type and ids
 * stored there. isFirst decides whether a failure replaces the screen with an error state or only
 * shows a message.
 */
package com.evretra.bls.news.calendardateandproperty.presenter;

import com.evretra.bls.news.calendardateandproperty.entity.AttributeReturnBean;
import com.evretra.bls.news.calendardateandproperty.entity.CategoryReturnBean;
import com.evretra.bls.news.calendardateandproperty.entity.SelectBean;
import com.evretra.bls.news.calendardateandproperty.interfaces.CalendarDateAndPropertyMVP;
import com.evretra.bls.news.calendardateandproperty.model.ImpCalendarDateAndPropertyModel;
import com.evretra.bls.news.calendardateandproperty.view.CalendarDateAndPropertyActivity;
import com.evretra.bls.news.entity.CalendarSelectEvent;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpCalendarDateAndPropertyPresenter extends ImpBasePresenter implements CalendarDateAndPropertyMVP.IPresenter {

    /**
     * The model is built with this presenter as its callback, so its results arrive in the m2p
     * methods below.
     */
    private final CalendarDateAndPropertyMVP.IModel iModel = new ImpCalendarDateAndPropertyModel(this);
    private final CalendarDateAndPropertyMVP.IView iView;
    /**
     * Ids chosen earlier by the caller. When this is null or empty, each row's defaultStatus
     * decides whether it starts selected.
     */
    private List<Integer> selectList;
    private List<SelectBean> selectBeans;
    /**
     * TYPE_DATE loads categories; any other value loads attributes.
     */
    private int type;
    /**
     * Stays true until the first non-empty list arrives.
     */
    private boolean isFirst = true;

    public ImpCalendarDateAndPropertyPresenter(CalendarDateAndPropertyMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pClickSave() {
        List<Integer> list = new ArrayList<>();

        // These are the same bean objects the adapter toggles, so the current on-screen choices
        // are read here. For example, with ids 3, 5 and 8 and only 5 selected, the event carries
        // [5] together with the type.
        for (SelectBean selectBean : selectBeans) {
            if (selectBean.isSelect()) {
                list.add(selectBean.getId());
            }
        }

        // The event is posted before the view finishes, so listeners get the new selection as the
        // screen closes.
        EventBusUtil.post(new CalendarSelectEvent(list, type));
        iView.p2vFinish();
    }

    @Override
    public void v2pInitData(int type, List<Integer> selectList) {
        this.selectList = selectList;
        this.type = type;
        // Keeps the arguments so that retry, which calls the no-arg overload, repeats the same
        // request.
        v2pInitData();
    }

    @Override
    public void v2pInitData() {
        if (type == CalendarDateAndPropertyActivity.TYPE_DATE) {
            iModel.p2mGetCategory();
        } else {
            iModel.p2mGetAttribute();
        }
    }

    @Override
    public void m2pGetDataFailure(boolean isNetError, String errorMsg) {
        // Results that arrive after the view has detached are dropped.
        if (!isAttach()) return;
        // Until data has loaded once, a failure replaces the list with an error state; after that,
        // only a message is shown and the loaded rows stay.
        if (isFirst) {
            iView.p2vShowError(isNetError, errorMsg);
        } else {
            iView.p2vShowMessage(errorMsg);
        }
    }

    @Override
    public void m2pGetCategorySuccess(List<CategoryReturnBean> selectBeans) {
        if (!isAttach()) return;
        //注意 修改选择时 此处获取到的是一个新的数据集
        if (BLCollectionUtils.isEmpty(selectBeans)) {
            // isFirst is left unchanged, so a later failure still shows the full error state.
            iView.p2vShowEmpty();
            return;
        }

        isFirst = false;

        // Each load replaces the row list with new beans, so selection is rebuilt from selectList
        // and not kept from earlier toggles.
        this.selectBeans = new ArrayList<>();
        SelectBean item;
        for (CategoryReturnBean tmp : selectBeans) {
            item = new SelectBean(tmp.getCategoryName(), tmp.getId(), tmp.getDefaultStatus());
            this.selectBeans.add(item);
        }

        setSelect();

        iView.p2vShowData(this.selectBeans);
    }

    /**
     * With no incoming ids, a row is selected only when defaultStatus == 1. Otherwise, rows whose
     * id appears in selectList are set selected and the others keep their constructed state. For
     * example, with selectList [2,7] and rows 1, 2, 3, only row 2 is set.
     */
    private void setSelect() {
        if (BLCollectionUtils.isEmpty(selectList)) {
            for (SelectBean bean : selectBeans) {
                bean.setSelect(bean.getDefaultStatus() == 1);
            }
        } else {
            for (SelectBean bean : selectBeans) {
                for (Integer integer : selectList) {
                    if (bean.getId() == integer) {
                        bean.setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void m2pGetAttributeSuccess(List<AttributeReturnBean> selectBeans) {
        // Same flow as the category case, with attribute names as row labels.
        if (!isAttach()) return;
        //注意 修改选择时 此处获取到的是一个新的数据集
        if (BLCollectionUtils.isEmpty(selectBeans)) {
            iView.p2vShowEmpty();
            return;
        }

        isFirst = false;
        this.selectBeans = new ArrayList<>();
        SelectBean item;
        for (AttributeReturnBean tmp : selectBeans) {
            item = new SelectBean(tmp.getAttributeName(), tmp.getId(), tmp.getDefaultStatus());
            this.selectBeans.add(item);
        }

        setSelect();

        iView.p2vShowData(this.selectBeans);
    }
}
