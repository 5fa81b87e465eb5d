/*
 * Holds speculative screen state in one shared instance. That state is a time, a type defaulting
 * to SpeculativeTempBean.TYPE_BROKER, a second long type, and selection sets kept per pair of type
 * values. getKey turns each pair into a string key. setSelectInit must create a pair's set before
 * addSelect records anything; until then, the other selection methods return false or 0, or do
 * nothing.
 */
package com.evretra.bls.data.utils;

import com.evretra.bls.data.entity.SpeculativeTempBean;

import java.util.HashMap;
import java.util.HashSet;

public class SpeculateHelper {

    private int speculateTime;

    private int speculateType = SpeculativeTempBean.TYPE_BROKER;

    private long speculateType2;

    /**
     * Maps a type key such as "2_15" to the ids selected under that combination; a missing key
     * means the combination was never initialised.
     */
    private HashMap<String, HashSet<String>> selectList = new HashMap<>();

    private static SpeculateHelper uniqueInstance = null;

    public static SpeculateHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new SpeculateHelper();
        }
        return uniqueInstance;
    }

    public int getSpeculateTime() {
        return speculateTime;
    }

    public void setSpeculateTime(int speculateTime) {
        this.speculateTime = speculateTime;
    }

    public int getSpeculateType() {
        return speculateType;
    }

    public void setSpeculateType(int speculateType) {
        this.speculateType = speculateType;
    }

    public long getSpeculateType2() {
        return speculateType2;
    }

    public void setSpeculateType2(long speculateType2) {
        this.speculateType2 = speculateType2;
    }

    public boolean isSelectInit(int speculateType, long speculateType2){
        return selectList.containsKey(getKey(speculateType, speculateType2));
    }

    public void setSelectInit(int speculateType, long speculateType2){
        // Always puts a fresh empty set, so calling it again for the same pair discards that
        // pair's selections.
        selectList.put(getKey(speculateType, speculateType2),new HashSet<>());
    }

    public void addSelect(int speculateType, long speculateType2, String id){
        HashSet<String> item = selectList.get(getKey(speculateType, speculateType2));
        // Without an initialised set the id is dropped silently rather than a set being created
        // here.
        if (item == null)
            return;

        item.add(id);
    }

    public void removeSelect(int speculateType, long speculateType2, String id){
        HashSet<String> item = selectList.get(getKey(speculateType, speculateType2));
        if (item == null)
            return;

        item.remove(id);
    }

    public boolean isSelect(int speculateType, long speculateType2, String id){
        HashSet<String> item = selectList.get(getKey(speculateType, speculateType2));
        if (item == null)
            return false;

        return item.contains(id);
    }

    public int getSelectedSize(int speculateType, long speculateType2){
        HashSet<String> item = selectList.get(getKey(speculateType, speculateType2));
        if (item == null)
            return 0;

        return item.size();
    }

    private String getKey(int speculateType, long speculateType2){
        // Joins both values with an underscore, so type 2 with second type 15 gives "2_15"; the
        // separator keeps that apart from type 21 with 5, which gives "21_5".
        return String.format("%s_%s",speculateType,speculateType2);
    }
}
