/*
 * Keeps the paging state for the report list: index is the last page that returned data, and
 * aboutId is read once from the view's arguments. Refresh requests page 1 and load-more requests
 * index + 1. Results that arrive after the view has detached are dropped.
 */
package com.evretra.bls.vip.reportlist.presenter;

import android.os.Bundle;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.vip.reportlist.interfaces.ReportListMVP;
import com.evretra.bls.vip.reportlist.model.ImpReportListModel;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

public class ImpReportListPresenter extends ImpBasePresenter implements ReportListMVP.IPresenter {
    private final ReportListMVP.IView iView;
    private final ReportListMVP.IModel iModel;
    private final int pageSize = 20;
    /**
     * Stays -1 until some page returns data. The failure handler uses this to decide whether to
     * show the full error view.
     */
    private int index = -1;
    private int aboutId = -1;
    public ImpReportListPresenter(ReportListMVP.IView itemView) {
        super(itemView);
        iModel = new ImpReportListModel(this);
        this.iView = itemView;
    }

    @Override
    public void v2pGetData() {
        getData(1);
    }

    private void getData(int index) {
        if (aboutId == -1) {
            Bundle bundle = iView.p2vGetArgument();
            if (bundle == null) {
                iView.p2vShowEmpty();
                return;
            }
            // Read only on the first request, and a missing action_tag defaults to 1. A null
            // bundle shows the empty view and sends no request.
            aboutId = bundle.getInt("action_tag", 1);

        }
        iModel.p2mGetData(aboutId, index, pageSize);
    }

    @Override
    public void v2pGetMore() {
        // Before any page has loaded, index is -1, so this requests page 0.
        getData(index + 1);
    }

    @Override
    public void m2pGetDataSuccess(List<ReportBean> data, int index) {
        if (!isAttach()) {
            return;
        }

        // An empty page leaves index unchanged. On page 1 it shows the empty view; during
        // load-more it is appended as an empty page, which ends the list.
        if (BLCollectionUtils.isEmpty(data)) {
            if (index == 1) {
                iView.p2vShowEmpty();
            } else {
                iView.p2vShowData(data, false);
            }
        } else {
            // Only non-empty pages advance index, so a failed or empty load-more asks for the same
            // next page again.
            this.index = index;
            iView.p2vShowData(data, index == 1);
        }
    }

    @Override
    public void p2mGetDataFailure(int index,boolean isNetEroor, String msg) {
        if (!isAttach()) {
            return;
        }

        // The full error view appears only while no page has loaded. Otherwise only the message is
        // shown, and in the fragment that also ends any running refresh or load-more.
        if (this.index == -1) {
            iView.p2vShowError(isNetEroor);
        }
        iView.p2vShowMessage(msg);

    }
}
