/*
 * Contract between the three-level picker screen and its presenter. The view forwards each click
 * as a list index and a position. The presenter answers either with rebuilt lists or with the
 * final three indexes that close the screen.
 */
package com.evretra.bls.data.organization.type.interfaces;

import com.evretra.bls.data.organization.type.entity.OrganzationTempTypeBean;
import com.evretra.bls.data.organization.type.entity.OrganzationTypeUiBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface OrganizationTypeMVP {

    interface IView extends IBaseView {

        public void p2vShowData(List<OrganzationTypeUiBean> tab1Data, int select1,
                                List<OrganzationTypeUiBean> tab2Data, int select2,
                                List<OrganzationTypeUiBean> tab3Data, String key);

        public void p2vShowChangeTab1(int select1,
                                      List<OrganzationTypeUiBean> tab2Data,
                                      List<OrganzationTypeUiBean> tab3Data);

        /**
         * Called when the chosen second-level item has no commodities, so the picker closes with
         * these indexes.
         */
        public void p2vShowChangeTab2(int select1, int select2, int select3);

        /**
         * Called when the chosen second-level item has commodities to fill the third list.
         */
        public void p2vShowChangeTab2(int select2, List<OrganzationTypeUiBean> tab3Data );

        public void p2vShowChangeTab3(int select1, int select2, int select3);



    }

    interface IPresenter extends IBasePresenter {

        /**
         * tab is 0, 1 or 2 for the first, second or third list; v2pSetInitData must run before
         * this and v2pInitData, since both read the data it stores.
         */
        public void v2pOnClickItem(int tab, int position);

        /**
         * 传递初始值
         */
        public void v2pSetInitData( OrganzationTempTypeBean temp);

        /**
         * 初始化数据
         */
        public void v2pInitData();


    }
}
