/*
 * Builds the three picker lists from the organization tree and tracks which entry is selected at
 * each level. v2pSetInitData stores the tree and the starting indexes, v2pInitData then builds all
 * three lists, and each later click rebuilds only the levels below it. Every item gets a key made
 * of ids joined by underscores. For example, mechanism 7 gives "7", its type 3 gives "7_3", and
 * commodity 12 of that type gives "7_3_12". The key of the chosen leaf becomes selectId.
 */
package com.evretra.bls.data.organization.type.presenter;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.organization.type.entity.OrganzationTempTypeBean;
import com.evretra.bls.data.organization.type.entity.OrganzationTypeUiBean;
import com.evretra.bls.data.organization.type.interfaces.OrganizationTypeMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImpOrganizationTypePresenter extends ImpBasePresenter implements OrganizationTypeMVP.IPresenter {

    private final OrganizationTypeMVP.IView iView;
    private List<OrganzationDataBean> dataBeans;
    private int select1;
    private int select2;
    private int select3;
    /**
     * Key of the item to mark with a check; kept across calls and only overwritten when
     * v2pInitData finds a matching entry.
     */
    private String selectId;


    public ImpOrganizationTypePresenter(OrganizationTypeMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnClickItem(int tab, int position) {
        // A new first-level choice resets both lower levels to their first entries, so the third
        // list is filled from the commodities of type 0.
        if (tab == 0) {
            select1 = position;
            select2 = 0;
            select3 = 0;
            List<OrganzationTypeUiBean> tab2Data = new ArrayList<>();
            List<OrganzationTypeUiBean> tab3Data = new ArrayList<>();

            // dataBeans must already be set by v2pSetInitData; position is used directly as an
            // index into it.
            OrganzationDataBean dataBean = dataBeans.get(select1);
            for (int i = 0; i < dataBean.getTypes().size(); i++) {
                OrganzationTypeBean typeBean = dataBean.getTypes().get(i);
                tab2Data.add(new OrganzationTypeUiBean(dataBean.getMechanismId() + "_" + typeBean.getTypeId(), typeBean.getTypeName()));

                if (i == select2 && typeBean.getCommodities() != null) {
                    for (int j = 0; j < typeBean.getCommodities().size(); j++) {
                        CommodityBean commodityBean = typeBean.getCommodities().get(j);
                        tab3Data.add(new OrganzationTypeUiBean(dataBean.getMechanismId() + "_" + typeBean.getTypeId() + "_" + commodityBean.getCommodityId(), commodityBean.getCommodityName()));
                    }
                }
            }
            iView.p2vShowChangeTab1(position, tab2Data, tab3Data);
        } else if (tab == 1) {
            // select3 is reset because the third list is rebuilt for the newly chosen type.
            select2 = position;
            select3 = 0;
            List<OrganzationTypeUiBean> tab3Data = new ArrayList<>();

            OrganzationDataBean dataBean = dataBeans.get(select1);
            OrganzationTypeBean typeBean = dataBean.getTypes().get(select2);

            if (typeBean.getCommodities() != null) {
                for (int i = 0; i < typeBean.getCommodities().size(); i++) {
                    CommodityBean commodityBean = typeBean.getCommodities().get(i);
                    tab3Data.add(new OrganzationTypeUiBean(dataBean.getMechanismId() + "_" + typeBean.getTypeId() + "_" + commodityBean.getCommodityId(), commodityBean.getCommodityName()));
                }
            }

            // A type with commodities shows them in the third list. A type with none is itself the
            // final choice, so the view is told to close, with select3 still 0.
            if (tab3Data.size() > 0) {
                iView.p2vShowChangeTab2(position, tab3Data);
            } else {
                iView.p2vShowChangeTab2(select1, select2, select3);
            }

        } else {
            // Third-level clicks are always final: the chosen commodity index closes the picker.
            select3 = position;
            iView.p2vShowChangeTab3(select1, select2, select3);
        }
    }

    @Override
    public void v2pSetInitData(OrganzationTempTypeBean temp) {
        // Only stores state; nothing is shown until v2pInitData runs.
        this.dataBeans = temp.getDataBeans();
        this.select1 = temp.getSelect1();
        this.select2 = temp.getSelect2();
        this.select3 = temp.getSelect3();
    }

    @Override
    public void v2pInitData() {
        // Only the selected branch is expanded: every mechanism goes to the first list, but the
        // second list holds only the types of mechanism select1, and the third only the
        // commodities of type select2.
        List<OrganzationTypeUiBean> tab1Data = new ArrayList<>();
        List<OrganzationTypeUiBean> tab2Data = new ArrayList<>();
        List<OrganzationTypeUiBean> tab3Data = new ArrayList<>();

        for (int i = 0; i < dataBeans.size(); i++) {
            OrganzationDataBean dataBean = dataBeans.get(i);
            tab1Data.add(new OrganzationTypeUiBean(dataBean.getMechanismId() + "", dataBean.getMechanismName()));

            //只有当前选中的才拼接tab2和tab3
            if (i == select1) {
                //第二个tab的数据
                for (int j = 0; j < dataBean.getTypes().size(); j++) {
                    OrganzationTypeBean typeBean = dataBean.getTypes().get(j);
                    tab2Data.add(new OrganzationTypeUiBean(dataBean.getMechanismId() + "_" + typeBean.getTypeId(), typeBean.getTypeName()));

                    //只有当前选中的才拼接tab3
                    if ( j == select2 ) {
                        //第三个tab的数据
                        if (typeBean.getCommodities() != null && typeBean.getCommodities().size() > 0) {
                            for (int k = 0; k < typeBean.getCommodities().size(); k++) {
                                CommodityBean commodityBean = typeBean.getCommodities().get(k);
                                tab3Data.add(new OrganzationTypeUiBean(dataBean.getMechanismId() + "_" + typeBean.getTypeId() + "_" + commodityBean.getCommodityId(), commodityBean.getCommodityName()));
                                // tab3Data holds only this type's commodities, so index k in it is
                                // this commodity; for example, select3 = 2 marks the key of the
                                // third commodity.
                                if (k == select3) {
                                    selectId = tab3Data.get(k).getKey();
                                }
                            }
                        } else {
                            // A selected type without commodities is the leaf, so its own key is
                            // marked instead; j is a valid index into tab2Data because it gets one
                            // entry per type.
                            selectId = tab2Data.get(j).getKey();
                        }
                    }
                }
            }
        }

        // If select1 or select3 is past the end of its list, nothing here sets selectId and the
        // value from the previous call is sent.
        iView.p2vShowData(tab1Data, select1, tab2Data, select2, tab3Data, selectId);
    }
}
