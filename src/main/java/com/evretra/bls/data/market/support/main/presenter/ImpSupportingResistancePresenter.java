/*
 * Holds the selected indicator type and turns the model's response into the text shared from the
 * screen. On start it takes the type and cycle from the intent or from SupportResistanceHelper's
 * cache, shows them through the view, and requests data. The sixth bean of the response becomes
 * seven formatted name/value pairs in supportListItemBeans, which v2pOnClickShare later joins into
 * the share text. The type is kept zero-based in select, passed to the dialog as is, and shifted
 * back by one for sharing. v2pSaveCache writes select and the view's current cycle back to the
 * cache.
 */
package com.evretra.bls.data.market.support.main.presenter;

import com.evretra.bls.data.entity.SupportBean;
import com.evretra.bls.data.entity.SupportListBean;
import com.evretra.bls.data.entity.SupportListItemBean;
import com.evretra.bls.data.market.support.main.interfaces.SupportingResistanceMVP;
import com.evretra.bls.data.market.support.main.model.ImpSupportingResistanceModel;
import com.evretra.bls.data.utils.SupportResistanceHelper;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.hjq.toast.ToastUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpSupportingResistancePresenter extends ImpBasePresenter implements SupportingResistanceMVP.IPresenter {

    private final SupportingResistanceMVP.IModel iModel = new ImpSupportingResistanceModel(this);
    private List<SupportBean> supportBeans = new ArrayList<>();
    /**
     * Pairs built from the last usable response. It is null until one arrives, or when that
     * response's bean has no standard block, and while null a share click does nothing.
     */
    List<SupportListItemBean> supportListItemBeans;
    private List<SupportListBean> supportListBeans = new ArrayList<>();
    private final SupportingResistanceMVP.IView iView;
    /**
     * Zero-based index of the selected indicator type, set at init and by the type dialog.
     */
    private int select;

    public ImpSupportingResistancePresenter(SupportingResistanceMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData(int cycle, int select) {
        // If either value is -1, both come from the cache, so a lone valid value is ignored.
        // Otherwise the incoming type is one-based: resistanceType 2 gives select 1.
        if (cycle == -1 || select == -1) {
            this.select = SupportResistanceHelper.getInstance().getSupportResistanceType();
            cycle = SupportResistanceHelper.getInstance().getSupportResistanceTime();
        } else {
            this.select = select - 1;
        }
        iView.p2vShowData(cycle, this.select);
        iModel.p2mGetData(240);
    }

    @Override
    public void v2pOnClickShare(int cycle) {
        String shareContent = "";
        if (supportListItemBeans == null) {
            return;
        }
        // Items are joined in list order. Every item except the last ends with a full-width comma,
        // and each odd index also ends with a line break. For S1 to P this gives three lines of
        // two pairs each, then a final line holding P alone.
        for (SupportListItemBean item : supportListItemBeans) {
            if (supportListItemBeans.indexOf(item) == supportListItemBeans.size() - 1) {
                shareContent = String.format("%s%s", shareContent, String.format("%s %s", item.getName(), item.getValue()));
            } else {
                if (supportListItemBeans.indexOf(item) % 2 == 1) {
                    shareContent = String.format("%s%s", shareContent, String.format("%s %s，\n", item.getName(), item.getValue()));
                } else {
                    shareContent = String.format("%s%s", shareContent, String.format("%s %s，", item.getName(), item.getValue()));
                }
            }
        }
        // select + 1 turns the stored index back into the one-based type form.
        iView.p2vShowShareDialog(ShareHelper.createSupportResistanceShare(cycle, select + 1, shareContent));
    }

    @Override
    public void v2pOnClickType(String[] macroTimes) {
        //构建类型选择弹框
        List<ListDialogBean> expandViewBeans = new ArrayList<>();
        for (String macroTime : macroTimes) {
            expandViewBeans.add(new ListDialogBean(macroTime));
        }
        // The current select pre-marks the matching row in the dialog.
        iView.p2vShowSelectDialog(expandViewBeans, select);
    }

    @Override
    public void v2pSetTab(int idx) {
        this.select = idx;
    }

    @Override
    public void v2pSaveCache() {
        // Stored zero-based, which is the form v2pInitData reads back from the cache without
        // adjusting.
        SupportResistanceHelper.getInstance().setSupportResistanceType(select);
        SupportResistanceHelper.getInstance().setSupportTime(iView.p2vGetCycle());
    }

    @Override
    public void m2pGetSuccess(List<SupportBean> bodyMessage) {
        if (!isAttach()) {
            return;
        }
        supportBeans = bodyMessage;
        // On null data, or fewer than six beans, the share items keep the values from the previous
        // response.
        if (BLCollectionUtils.isEmpty(supportBeans) || supportBeans.size() < 6) {
            return;
        }
        // Only the bean at index 5 feeds the share text; the whole list stays in supportBeans.
        SupportBean supportBean = supportBeans.get(5);
        supportListItemBeans = getDataByStandard(supportBean.getStandard(), supportBean.getPrecision());
    }

    @Override
    public void m2pGetNetError(boolean isNet, String msg) {
        if (!isAttach()) {
            return;
        }
        ToastUtils.show(msg);
    }

    /**
     * Returns pairs in the fixed order S1, R1, S2, R2, S3, R3, P, each value rounded to precision
     * decimals. It returns null when there is no standard block.
     */
    private List<SupportListItemBean> getDataByStandard(SupportBean.StandardBean standardBean, int precision) {
        if (standardBean == null) {
            return null;
        }
        List<SupportListItemBean> dataList = new ArrayList<>();
        dataList.add(new SupportListItemBean("S1", getStr(precision, standardBean.getS1())));
        dataList.add(new SupportListItemBean("R1", getStr(precision, standardBean.getR1())));
        dataList.add(new SupportListItemBean("S2", getStr(precision, standardBean.getS2())));
        dataList.add(new SupportListItemBean("R2", getStr(precision, standardBean.getR2())));
        dataList.add(new SupportListItemBean("S3", getStr(precision, standardBean.getS3())));
        dataList.add(new SupportListItemBean("R3", getStr(precision, standardBean.getR3())));
        dataList.add(new SupportListItemBean("P", getStr(precision, standardBean.getPp())));
        return dataList;
    }

    /**
     * 格式 (精度，值)
     */
    private String getStr(int i, double value) {
        // Builds a pattern such as "%.2f", so precision 2 formats 1.23456 as "1.23". The decimal
        // separator follows the default locale.
        return String.format("%." + i + "f", value);
    }

}
