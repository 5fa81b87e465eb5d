/*
 * Builds a fixed list of seven time periods with localized labels and passes it to the view, along
 * with the pair type set earlier and the period index kept by PairRelativeHelper. v2pSetInitData
 * must run before v2pInitData, or the view receives a null type. On detach, or when asked
 * directly, the view's selected index is written back to the helper, but only once a type has been
 * set and the view is still attached.
 */
package com.evretra.bls.data.market.relative.line.presenter;

import com.evretra.bls.data.entity.PairRelativeTimeBean;
import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.market.relative.line.interfaces.PairRelativeLineMVP;
import com.evretra.bls.data.utils.PairRelativeHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpPairRelativeLinePresenter extends ImpBasePresenter implements PairRelativeLineMVP.IPresenter {
    private final PairRelativeLineMVP.IView iView;

    public ImpPairRelativeLinePresenter(PairRelativeLineMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData() {
        List<PairRelativeTimeBean> beanList = new ArrayList<>();
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m5), 5));
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m15), 15));
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h1), 60));
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h4), 240));
        // The second argument of each entry is the time value its chart page receives; list order
        // gives the tab index, so this entry is index 4.
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_d1), 1000));
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_w1), 2000));
        beanList.add(new PairRelativeTimeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_mn1), 3000));


        // The helper's stored index chooses which tab opens first.
        iView.v2pShowData(beanList, tempBean, PairRelativeHelper.getInstance().getPairRelativeTime());
    }

    private PairRelativeTypeBean tempBean;

    @Override
    public void v2pSetInitData(PairRelativeTypeBean type) {
        this.tempBean = type;
    }

    @Override
    public void detachView() {
        // Runs before super.detachView(), while the view is still attached, so the selected index
        // can still be read and stored.
        v2pSaveCache();
        super.detachView();
    }

    @Override
    public void v2pSaveCache() {
        // With no type set, or with no attached view, nothing is written and the stored index
        // stays as it was.
        if (tempBean != null && isAttach()) {
            PairRelativeHelper.getInstance().setPairRelativeTime(iView.p2vGetIndex());
        }
    }
}
