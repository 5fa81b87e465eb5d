/*
 * Holds the result of a combined search. There is one ComplexModelBean per category: quotes news,
 * research reports, macro data, news, quotes, video, calendar, news columns, news analysts and
 * users. There is also an array of search terms. Each category holds untyped key-value rows plus a
 * total, so callers read fields by key rather than through typed getters. Most categories have
 * only getters; video, user and the search terms also have setters.
 */
package com.evretra.bls.maincontainer.search.entity;

import java.util.List;
import java.util.Map;

public class SearchSubReturnBean {

    /**
     * quotesNewsComplexModel : quotesNewsComplexModel
     * researchReportComplexModel : researchReportComplexModel
     * macroDataComplexModel : macroDataComplexModel
     * newsComplexModel : newsComplexModel
     * quotesComplexModel : quotesComplexModel
     * calendarComplexModel : calendarComplexModel
     */

    private ComplexModelBean quotesNewsComplexModel;

    private ComplexModelBean researchReportComplexModel;

    private ComplexModelBean macroDataComplexModel;

    private ComplexModelBean newsComplexModel;

    private ComplexModelBean quotesComplexModel;

    private ComplexModelBean videoComplexModel;

    private ComplexModelBean calendarComplexModel;

    private ComplexModelBean newsColumnComplexModel;

    private ComplexModelBean newsAnalystComplexModel;

    /**
     * The getter returns this same array reference, so a caller that edits its elements changes
     * this object.
     */
    private String[] ikAnalyzeSearchTerms;

    //用户 搜索结果
    private ComplexModelBean userComplexModel;

    public String[] getIkAnalyzeSearchTerms() {
        return ikAnalyzeSearchTerms;
    }

    public void setIkAnalyzeSearchTerms(String[] ikAnalyzeSearchTerms) {
        this.ikAnalyzeSearchTerms = ikAnalyzeSearchTerms;
    }

    public ComplexModelBean getQuotesNewsComplexModel() {
        return quotesNewsComplexModel;
    }


    public ComplexModelBean getResearchReportComplexModel() {
        return researchReportComplexModel;
    }

    public ComplexModelBean getMacroDataComplexModel() {
        return macroDataComplexModel;
    }

    public ComplexModelBean getNewsComplexModel() {
        return newsComplexModel;
    }

    public ComplexModelBean getQuotesComplexModel() {
        return quotesComplexModel;
    }

    public ComplexModelBean getVideoComplexModel() {
        return videoComplexModel;
    }

    public void setVideoComplexModel(ComplexModelBean videoComplexModel) {
        this.videoComplexModel = videoComplexModel;
    }

    public ComplexModelBean getCalendarComplexModel() {
        return calendarComplexModel;
    }

    public ComplexModelBean getNewsColumnComplexModel() {
        return newsColumnComplexModel;
    }

    public ComplexModelBean getNewsAnalystComplexModel() {
        return newsAnalystComplexModel;
    }


    public ComplexModelBean getUserComplexModel() {
        return userComplexModel;
    }

    public void setUserComplexModel(ComplexModelBean userComplexModel) {
        this.userComplexModel = userComplexModel;
    }

    /**
     * One category's results, each row a map from field name to value. The total is stored apart
     * from the list and is never checked against its size.
     */
    public static class ComplexModelBean {

        /**
         * Leaves list null and total 0 until the setters run.
         */
        public ComplexModelBean() {
        }

        /**
         * Builds a category result directly; for example, new ComplexModelBean(rows, 5) with two
         * rows reports getTotal() as 5 while getList().size() is 2.
         */
        public ComplexModelBean(List<Map<String, Object>> list, int total) {
            this.list = list;
            this.total = total;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * list : [{"countryName":"美国","id":26,"name":"ISM非制造业就业指标","period":"1/15","lastValue":"49.5","forecastValue":"51.0","publicValue":"48.9","prevValue":"49.8"}]
         * total : 1
         */

        private List<Map<String, Object>> list;
        private int total;

    }

}
