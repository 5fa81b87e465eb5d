/*
 * Keeps one shared selection state for the report screens: the active type filter (cftcType) and,
 * for each type, the commodity id last picked. getCFTCMenuData narrows a commodity list by that
 * type, getSelectIndex turns the remembered id back into a list position, and getMenuCommodityBean
 * copies the id, name and type at that position into a new bean. setCftcType clears every
 * remembered id, so setSelectCommodityId must be called after the type is set.
 */
package com.evretra.bls.data.report.helper;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CFTCReportHelper {

    private int cftcType;

    /**
     * Maps types 0, 1 and 2 to a selected commodity id; 0 means nothing is selected, so
     * getSelectIndex returns the first position.
     */
    private final Map<Integer,Integer> mTypeMap=new HashMap<>();

    private CFTCReportHelper(){
      initMap();
    }

    private void initMap(){
        if(mTypeMap != null){
             mTypeMap.put(0,0);
             mTypeMap.put(1,0);
             mTypeMap.put(2,0);
        }
    }

    public void reSet(){
      cftcType=0;
      initMap();
    }

    public static CFTCReportHelper getInstance(){
        return SingleTon.INSTANCE;
    }

    private static class SingleTon{
        public static final CFTCReportHelper INSTANCE=new CFTCReportHelper();
    }


    public int getCftcType() {
        return cftcType;
    }

    public void setCftcType(int cftcType) {
        this.cftcType = cftcType;
        // Clears the remembered ids of all types, not only the new one.
        initMap();
    }

    public CommodityBean getMenuCommodityBean(List<CommodityBean> dataBeans){
         CommodityBean commodityBean1=dataBeans.get(getSelectIndex(dataBeans));
            CommodityBean commodityBean=new CommodityBean();
            commodityBean.setCommodityId(commodityBean1.getCommodityId());
            commodityBean.setCommodityName(commodityBean1.getCommodityName());
            commodityBean.setCommodityType(commodityBean1.getCommodityType());
         return commodityBean;
    }

    public List<CommodityBean> getCFTCMenuData(OrganzationDataBean organzationDataBean) {
        List<CommodityBean> menuCommodityBeans=new ArrayList<>();
        List<CommodityBean> commodityBeans=organzationDataBean.getFirstTypeBean().getCommodities();
        // Type 0 returns the organization's own list instance, unfiltered; any other type builds a
        // new list of the matching entries.
        if(cftcType==0){
            menuCommodityBeans=commodityBeans;
        }else{
            for(int i=0;i<commodityBeans.size();i++){
                if( commodityBeans.get(i).getCommodityType()==cftcType){
                    menuCommodityBeans.add(commodityBeans.get(i));
                }
            }
        }
        return  menuCommodityBeans;
    }


    public int getSelectIndex(List<CommodityBean> commodityBeans){
        int index=0;
        // cftcType must be one of the seeded keys 0 to 2. An id that is not in the list leaves the
        // index at 0; for example, id 7 with list ids [3, 7, 9] gives 1.
        int selectCommodityId=mTypeMap.get(cftcType);
        if(selectCommodityId==0){
            return index;
        }
        for(int i=0;i<commodityBeans.size();i++){
            if(selectCommodityId==commodityBeans.get(i).getCommodityId()){
                index=i;
                break;
            }
        }
        return index;
    }

    public void setSelectCommodityId(int commodityId){
        mTypeMap.put(cftcType,commodityId);
    }

}
