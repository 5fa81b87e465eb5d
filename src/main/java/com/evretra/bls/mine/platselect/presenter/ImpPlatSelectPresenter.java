/*
 * Drives the plat selection screen: asks the model for the symbol list, seeds the selection with
 * the plat passed in the view's intent, and shows both. Clicks replace the selection with one
 * item. When the view finishes, v2pSelect saves and broadcasts the chosen plat only if it differs
 * from the starting one.
 */
package com.evretra.bls.mine.platselect.presenter;

import android.app.Activity;

import com.evretra.bls.mine.platselect.interfaces.PlatSelectMVP;
import com.evretra.bls.mine.platselect.model.ImpPlatSelectModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpPlatSelectPresenter extends ImpBasePresenter implements PlatSelectMVP.IPresenter {
    private final PlatSelectMVP.IModel iModel;
    private final PlatSelectMVP.IView iView;

    /**
     * selectedList and dataList are set only by m2pGetSymbolSuccess or v2pOnClickItem, so v2pIsA
     * needs one of those to have run first.
     */
    private List<String> selectedList;
    private List<String> bList;
    private List<String> dataList;

    public ImpPlatSelectPresenter(PlatSelectMVP.IView iView) {
        super(iView);
        this.iModel = new ImpPlatSelectModel(this);
        this.iView = iView;
    }

    @Override
    public boolean v2pIsA(int position) {
        return selectedList.contains(dataList.get(position));
    }

    @Override
    public void v2pSelect(PlatSelectEvent platSelectEvent) {
        // No save or event when the chosen plat string matches the one the screen opened with.
        if (StringUtil.isEquals(platSelectEvent.getStr(), iView.p2vGetPlat().getStr())) {
            return;
        }

        AppSetUtil.savePlat(platSelectEvent);
        EventBus.getDefault().post(platSelectEvent);
    }

    @Override
    public void v2pOnClickItem(List<String> mMessageList, List<String> mSelectList, int position) {
        this.dataList = mMessageList;
        this.selectedList = mSelectList;
        // The caller's lists are kept, not copied, and the selection list is emptied in place,
        // making this single-select: with items [A, B, C] and position 1 the selection becomes
        // [B].
        mSelectList.clear();
        mSelectList.add(mMessageList.get(position));
        iView.p2vRefreshData();
    }

    @Override
    public void v2pGetFirstDataList() {
        iModel.p2mGetSymbolList();
    }

    @Override
    public void m2pGetSymbolFailure(boolean isFromError, String message) {
        if (!isAttach()) {
            return;
        }

        iView.p2vShowError(isFromError);
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pGetSymbolSuccess(List<String> dataList) {
        if (!isAttach()) {
            return;
        }

        if (dataList == null) {
            return;
        }

        PlatSelectEvent defaultPlat = new PlatSelectEvent(iView.p2vGetPlat().getStr());
        this.dataList = dataList;
        this.selectedList = new ArrayList<>();
        this.selectedList.add(defaultPlat.getStr());
        iView.p2vShowData(dataList, defaultPlat);
    }

    @Override
    public void v2pFinish() {
        ((Activity) iView.p2vGetContext()).finish();
    }
}
