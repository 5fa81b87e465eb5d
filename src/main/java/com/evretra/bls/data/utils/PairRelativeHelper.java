/*
 * Holds pair-relative screen state in one shared instance: a stock id, a time period and a set of
 * selected ids. The selection set does not exist until setSelectInit creates it. Callers should
 * therefore check isSelectInit and call setSelectInit before addSelect, removeSelect or isSelect.
 */
package com.evretra.bls.data.utils;

import java.util.HashSet;

public class PairRelativeHelper {

    private String pairRelativeStockId;
    private int lastTime;

    /**
     * Null until setSelectInit runs; calling that again replaces the set with an empty one and
     * drops earlier selections.
     */
    private HashSet<String> selectList;

    private static PairRelativeHelper uniqueInstance = null;

    public static PairRelativeHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new PairRelativeHelper();
        }
        return uniqueInstance;
    }

    public String getPairRelativeStockId() {
        return pairRelativeStockId;
    }

    public void setPairRelativeStockId(String pairRelativeTime) {
        pairRelativeStockId = pairRelativeTime;
    }

    public void setPairRelativeTime(int timePeriod) {
        lastTime = timePeriod;
    }

    public int getPairRelativeTime(){
        return lastTime;
    }

    public boolean isSelectInit(){
        return selectList != null;
    }

    public void setSelectInit(){
        selectList = new HashSet<>();
    }

    public void addSelect(String id){
        selectList.add(id);
    }

    public void removeSelect(String id){
        selectList.remove(id);
    }

    public boolean isSelect(String id){
        return selectList.contains(id);
    }
}
