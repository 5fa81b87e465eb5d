/*
 * Builds the fixed menu and tab definitions for the report screens from constants, with no data
 * fetch. createMenuList gives the three type-filter entries, and their ids 0, 1 and 2 become the
 * cftcType values kept by CFTCReportHelper. Each build method returns one OrganzationDataBean per
 * tab, all with the same mechanism id and name. Each bean holds a single OrganzationTypeBean whose
 * type id, localized name and lastTime describe that tab, and its commodities are left null.
 * ReportActivity picks the builder by mechanism id 1 to 4 and titles each tab with the first
 * type's name.
 */
package com.evretra.bls.data.report.helper;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.macrodata.R;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportDataHelper {

    /**
     * Entry order and ids matter: ReportActivity passes the chosen entry's id straight to
     * CFTCReportHelper.setCftcType, so the ids must match the keys seeded there.
     */
    public static List<CommodityBean> createMenuList() {
        // A new list is built on every call, so no caller shares an instance with another.
        List<CommodityBean> menulist=new ArrayList<>();
        CommodityBean commodityBean0=new CommodityBean();
        // Id 0 turns off type filtering in getCFTCMenuData.
        commodityBean0.setCommodityId(0);
        commodityBean0.setCommodityName(BLResUtils.getString(R.string.common_all));
        menulist.add(commodityBean0);
        CommodityBean commodityBean1=new CommodityBean();
        commodityBean1.setCommodityId(1);
        commodityBean1.setCommodityName(BLResUtils.getString(R.string.common_forex));
        menulist.add(commodityBean1);
        CommodityBean commodityBean2=new CommodityBean();
        commodityBean2.setCommodityId(2);
        commodityBean2.setCommodityName(BLResUtils.getString(R.string.common_product));
        menulist.add(commodityBean2);
        return menulist;
    }

    /**
     * Mechanism 2 data: two tabs with type ids 6 and 8 and the same lastTime. It is the only set
     * that ReportActivity shows with the type filter in its title.
     */
    public static List<OrganzationDataBean> buildPendandpositionData(){
        List<OrganzationDataBean> organzationDataBeans=new ArrayList<>();
        OrganzationDataBean organzationDataBean=new OrganzationDataBean();
        organzationDataBean.setMechanismId(2);
        organzationDataBean.setMechanismName("CFTC");
        List<OrganzationTypeBean> organzationTypeBeans=new ArrayList<>();
        OrganzationTypeBean organzationTypeBean=new OrganzationTypeBean();
        // Commodities stay null here, and nothing in these builders fills them.
        organzationTypeBean.setCommodities(null);
        organzationTypeBean.setLastTime(1603728000);
        organzationTypeBean.setTypeId(6);
        // Tab titles are read from string resources each time the builder runs and are not cached.
        organzationTypeBean.setTypeName(BLResUtils.getString(R.string.common_business));
        organzationTypeBeans.add(organzationTypeBean);
        organzationDataBean.setTypes(organzationTypeBeans);
        organzationDataBeans.add(organzationDataBean);

        OrganzationDataBean organzationDataBean1=new OrganzationDataBean();
        organzationDataBean1.setMechanismId(2);
        organzationDataBean1.setMechanismName("CFTC");
        List<OrganzationTypeBean> organzationTypeBeans1=new ArrayList<>();
        OrganzationTypeBean organzationTypeBean1=new OrganzationTypeBean();
        organzationTypeBean1.setCommodities(null);
        organzationTypeBean1.setLastTime(1603728000);
        organzationTypeBean1.setTypeId(8);
        organzationTypeBean1.setTypeName(BLResUtils.getString(R.string.common_nonbusiness));
        organzationTypeBeans1.add(organzationTypeBean1);
        organzationDataBean1.setTypes(organzationTypeBeans1);
        organzationDataBeans.add(organzationDataBean1);

        // List order is tab order: index 0 is the first tab, and the action_data extra counts from
        // it.
        return organzationDataBeans;
    }

      /**
       * Mechanism 1 data: three tabs with type ids 3, 4 and 5. Only this builder sets a commodity
       * id on each bean, so all three tabs start from the same defaultCommodityId, which
       * ReportActivity takes from its Intent (0 when the extra is absent).
       */
      public static List<OrganzationDataBean> buildSpeculativeData(int defaultCommodityId){
          List<OrganzationDataBean> organzationDataBeans=new ArrayList<>();
          OrganzationDataBean organzationDataBean=new OrganzationDataBean();
          organzationDataBean.setMechanismId(1);
          // The mechanism id on every bean equals the id that ReportActivity switched on to call
          // this builder.
          organzationDataBean.setMechanismName("CME");
          organzationDataBean.setCommodityId(defaultCommodityId);
          List<OrganzationTypeBean> organzationTypeBeans=new ArrayList<>();
          OrganzationTypeBean organzationTypeBean=new OrganzationTypeBean();
          organzationTypeBean.setCommodities(null);
          organzationTypeBean.setLastTime(1604419200);
          organzationTypeBean.setTypeId(3);
          organzationTypeBean.setTypeName(BLResUtils.getString(R.string.common_metal));
          organzationTypeBeans.add(organzationTypeBean);
          organzationDataBean.setTypes(organzationTypeBeans);
          // Each tab gets a separate OrganzationDataBean and types list instead of sharing one
          // instance.
          organzationDataBeans.add(organzationDataBean);

          OrganzationDataBean organzationDataBean1=new OrganzationDataBean();
          organzationDataBean1.setMechanismId(1);
          organzationDataBean1.setMechanismName("CME");
          organzationDataBean1.setCommodityId(defaultCommodityId);
          List<OrganzationTypeBean> organzationTypeBeans1=new ArrayList<>();
          OrganzationTypeBean organzationTypeBean1=new OrganzationTypeBean();
          organzationTypeBean1.setCommodities(null);
          organzationTypeBean1.setLastTime(1604419200);
          organzationTypeBean1.setTypeId(4);
          organzationTypeBean1.setTypeName(BLResUtils.getString(R.string.common_energy));
          organzationTypeBeans1.add(organzationTypeBean1);
          organzationDataBean1.setTypes(organzationTypeBeans1);
          organzationDataBeans.add(organzationDataBean1);
          OrganzationDataBean organzationDataBean2=new OrganzationDataBean();
          organzationDataBean2.setMechanismId(1);
          organzationDataBean2.setMechanismName("CME");
          organzationDataBean2.setCommodityId(defaultCommodityId);
          List<OrganzationTypeBean> organzationTypeBeans2=new ArrayList<>();
          OrganzationTypeBean organzationTypeBean2=new OrganzationTypeBean();
          organzationTypeBean2.setCommodities(null);
          organzationTypeBean2.setLastTime(1604419200);
          organzationTypeBean2.setTypeId(5);
          organzationTypeBean2.setTypeName(BLResUtils.getString(R.string.common_currency));
          organzationTypeBeans2.add(organzationTypeBean2);
          organzationDataBean2.setTypes(organzationTypeBeans2);
          organzationDataBeans.add(organzationDataBean2);
          return organzationDataBeans;
      }

    /**
     * Mechanism 3 data: two tabs with type ids 10 and 11, sharing one lastTime value.
     */
    public static List<OrganzationDataBean> buildSupportingrResistanceData(){
        List<OrganzationDataBean> organzationDataBeans=new ArrayList<>();
        OrganzationDataBean organzationDataBean=new OrganzationDataBean();
        organzationDataBean.setMechanismId(3);
        organzationDataBean.setMechanismName("ETF");
        List<OrganzationTypeBean> organzationTypeBeans=new ArrayList<>();
        OrganzationTypeBean organzationTypeBean=new OrganzationTypeBean();
        organzationTypeBean.setCommodities(null);
        organzationTypeBean.setLastTime(1604505600);
        organzationTypeBean.setTypeId(10);
        organzationTypeBean.setTypeName(BLResUtils.getString(R.string.common_gold));
        organzationTypeBeans.add(organzationTypeBean);
        organzationDataBean.setTypes(organzationTypeBeans);
        organzationDataBeans.add(organzationDataBean);
        OrganzationDataBean organzationDataBean1=new OrganzationDataBean();
        organzationDataBean1.setMechanismId(3);
        organzationDataBean1.setMechanismName("ETF");
        List<OrganzationTypeBean> organzationTypeBeans1=new ArrayList<>();
        OrganzationTypeBean organzationTypeBean1=new OrganzationTypeBean();
        organzationTypeBean1.setCommodities(null);
        organzationTypeBean1.setLastTime(1604505600);
        organzationTypeBean1.setTypeId(11);
        organzationTypeBean1.setTypeName(BLResUtils.getString(R.string.common_silver));
        organzationTypeBeans1.add(organzationTypeBean1);
        organzationDataBean1.setTypes(organzationTypeBeans1);
        organzationDataBeans.add(organzationDataBean1);
        return organzationDataBeans;
    }

    /**
     * Mechanism 4 data: two tabs with type ids 1 and 2. Unlike the other builders, this one gives
     * its two tabs different lastTime values.
     */
    public static List<OrganzationDataBean> buildOtherData(){
        List<OrganzationDataBean> organzationDataBeans=new ArrayList<>();
        OrganzationDataBean organzationDataBean=new OrganzationDataBean();
        organzationDataBean.setMechanismId(4);
        organzationDataBean.setMechanismName("LME");
        List<OrganzationTypeBean> organzationTypeBeans=new ArrayList<>();
        OrganzationTypeBean organzationTypeBean1=new OrganzationTypeBean();
        organzationTypeBean1.setCommodities(null);
        organzationTypeBean1.setLastTime(1604332800);
        organzationTypeBean1.setTypeId(1);
        organzationTypeBean1.setTypeName(BLResUtils.getString(R.string.common_kc));
        organzationTypeBeans.add(organzationTypeBean1);
        organzationDataBean.setTypes(organzationTypeBeans);
        organzationDataBeans.add(organzationDataBean);
        OrganzationDataBean organzationDataBean1=new OrganzationDataBean();
        organzationDataBean1.setMechanismId(4);
        organzationDataBean1.setMechanismName("LME");
        List<OrganzationTypeBean> organzationTypeBeans1=new ArrayList<>();
        OrganzationTypeBean organzationTypeBean2=new OrganzationTypeBean();
        organzationTypeBean2.setCommodities(null);
        organzationTypeBean2.setLastTime(1600358400);
        organzationTypeBean2.setTypeId(2);
        organzationTypeBean2.setTypeName(BLResUtils.getString(R.string.common_cc));
        organzationTypeBeans1.add(organzationTypeBean2);
        organzationDataBean1.setTypes(organzationTypeBeans1);
        organzationDataBeans.add(organzationDataBean1);
        return organzationDataBeans;
    }

 }
