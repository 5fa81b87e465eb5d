/*
 * Reads and writes CountryModel rows that form a tree linked by parentCode: top-level rows sit
 * under parent 0, and each lower row sits under its parent's code. Each call starts from a fresh
 * builder, adds where conditions using CountryModel's column-name constants, then builds and runs
 * one operation. A row with code -1 marks a parent with nothing to choose below it; saveEmptyArea
 * writes that row and findChild hides it. Except in deleteArea, failures are printed and
 * swallowed, so callers get fallback values instead of exceptions.
 */
package com.evretra.bls.uilib.module.mine.db;

import com.evretra.bls.uilib.db.DBUtils;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaDao {
    /**
     * A new builder per call keeps where conditions added for one query out of the next.
     */
    private static DBUtils.Builder<CountryModel> getBuilder() {
        return new DBUtils.Builder<>(CountryModel.class);
    }

    public static void saveArea(List<CountryModel> models) {
        try {
            getBuilder()
                    .build()
                    .update(models);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the marker row to the caller's own list, so that list grows by one, then saves the
     * whole list in one call; parentCode 5 adds a row with parent 5 and code -1.
     */
    public static void saveEmptyArea(List<CountryModel> models,int parentCode) {
        CountryModel model = new CountryModel();
        model.setParentCode(parentCode);
        //国家码 -1 标识 无区域可选
        model.setCode(-1);
        models.add(model);
        saveArea(models);
    }

    /**
     * Can return null, as findChild does when no row has parent 0.
     */
    public static List<CountryModel> getCountryList () {
        return findChild(0);
    }

    /**
     * No where condition is added, and unlike the other methods there is no try/catch, so any
     * exception reaches the caller.
     */
    public static void deleteArea() {
        getBuilder().build()
                .delete();
    }

    /**
     * Walks down three levels, scoping each search to the code of the row found one level up; the
     * first miss stops the walk, so the list holds 0 to 3 rows in province, city, area order. On
     * an exception the partly filled list is dropped and a new empty one is returned.
     */
    public static List<CountryModel> findArea(int provinceCode, int cityCode, int areaCode){
        try {
            List<CountryModel> models = new ArrayList<>();
            CountryModel province = getBuilder()
                    .where(CountryModel.COLUMN_PARENT_CODE,"=",0)
                    .and(CountryModel.COLUMN_CODE,"=",provinceCode)
                    .build()
                    .searchFirst();
            if (province != null) {
                models.add(province);
                CountryModel city = getBuilder()
                        .where(CountryModel.COLUMN_PARENT_CODE,"=",province.getCode())
                        .and(CountryModel.COLUMN_CODE,"=",cityCode)
                        .build()
                        .searchFirst();
                if (city != null) {
                    models.add(city);
                    CountryModel area = getBuilder()
                            .where(CountryModel.COLUMN_PARENT_CODE,"=",city.getCode())
                            .and(CountryModel.COLUMN_CODE,"=",areaCode)
                            .build()
                            .searchFirst();
                    if (area != null) {
                        models.add(area);
                    }
                }
            }
            return models;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 没找到时返回null，查询出错时返回一个空实体
     * @param code 需要查找的节点
     */
    public static CountryModel finCountryByCode(int code){
        // Only top-level rows can match, because parentCode is fixed at 0.
        try {
            return getBuilder()
                    .where(CountryModel.COLUMN_PARENT_CODE,"=",0)
                    .and(CountryModel.COLUMN_CODE,"=",code)
                    .build()
                    .searchFirst();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return new CountryModel();
    }

    /**
     * 查询出父节点为参数code的数据
     * 没有数据时返回 null，查询出错时返回一个元素数量为 0 的list
     *
     */
    public static List<CountryModel> findChild(int code){
        try {
            List<CountryModel> models = getBuilder()
                    .where(CountryModel.COLUMN_PARENT_CODE,"=",code)
                    .build()
                    .search();
            // Emptiness is measured before the marker is removed, so a parent whose only child is
            // the -1 marker yields an empty list rather than null.
            boolean isEmpty = models.size() == 0;
            if (models.size() == 1){
                if (models.get(0).getCode() == -1) {
                    models.remove(0);
                }
            }
            return isEmpty ? null : models;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static CountryModel getDefaultCountry(){
        // Parses the fixed JSON literal on every call, giving a new top-level model (parentCode 0)
        // that is not read from the database.
        String defaultCountry ="{\"abbreviation\":\"CN\",\"childCount\":31,\"code\":6541,\"engName\":\"China\",\"id\":213,\"idCode\":\"1\",\"name\":\"中国大陆\",\"parentCode\":0,\"pinYin\":\"Z\",\"regionCode\":\"0086\",\"regular\":\"^(00)(86){0,1}1\\\\d{10}$\"}";
        return BLJsonUtils.fromJson(defaultCountry,CountryModel.class);
    }
}
