/*
 * Carries a search keyword plus a page index and page size for each result category: macro data,
 * news, quotes, video, quotes news, research reports and news analysts. Paging is set separately
 * for each category. Every index starts at 1 and every size at 3, so an untouched request asks for
 * page 1 with 3 items in each category.
 */
package com.evretra.bls.maincontainer.search.entity;

public class SearchSubReqBean {
    /**
     * Has no default, so it stays null until setKeyword is called.
     */
    private String keyword;
    /**
     * Each category is an index and size pair that can be changed without touching the others; for
     * example, setting newsPageIndex to 2 leaves every other index at 1.
     */
    private int macroDataPageIndex = 1;
    private int macroDataPageSize = 3;
    private int newsPageIndex = 1;
    private int newsPageSize = 3;
    private int quotesPageIndex = 1;
    private int quotesPageSize = 3;
    private int videoPageIndex = 1;
    private int videoPageSize = 3;

    /**
     * Quotes news, research reports and news analysts use the same defaults as the categories
     * above: page 1 with size 3.
     */
    private int quotesNewsPageIndex = 1;
    private int quotesNewsPageSize = 3;

    private int researchReportPageIndex = 1;
    private int researchReportPageSize = 3;

    private int newsAnalystPageIndex = 1;
    private int newsAnalystPageSize = 3;

    /**
     * The accessors below only read and write fields and check no ranges, so zero or negative
     * indices and sizes pass through unchanged.
     */
    public int getQuotesNewsPageIndex() {
        return quotesNewsPageIndex;
    }

    public void setQuotesNewsPageIndex(int quotesNewsPageIndex) {
        this.quotesNewsPageIndex = quotesNewsPageIndex;
    }

    public int getQuotesNewsPageSize() {
        return quotesNewsPageSize;
    }

    public void setQuotesNewsPageSize(int quotesNewsPageSize) {
        this.quotesNewsPageSize = quotesNewsPageSize;
    }

    public int getResearchReportPageIndex() {
        return researchReportPageIndex;
    }

    public void setResearchReportPageIndex(int researchReportPageIndex) {
        this.researchReportPageIndex = researchReportPageIndex;
    }

    public int getResearchReportPageSize() {
        return researchReportPageSize;
    }

    public void setResearchReportPageSize(int researchReportPageSize) {
        this.researchReportPageSize = researchReportPageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getMacroDataPageIndex() {
        return macroDataPageIndex;
    }

    public void setMacroDataPageIndex(int macroDataPageIndex) {
        this.macroDataPageIndex = macroDataPageIndex;
    }

    public int getMacroDataPageSize() {
        return macroDataPageSize;
    }

    public void setMacroDataPageSize(int macroDataPageSize) {
        this.macroDataPageSize = macroDataPageSize;
    }

    public int getNewsPageIndex() {
        return newsPageIndex;
    }

    public void setNewsPageIndex(int newsPageIndex) {
        this.newsPageIndex = newsPageIndex;
    }

    public int getNewsPageSize() {
        return newsPageSize;
    }

    public void setNewsPageSize(int newsPageSize) {
        this.newsPageSize = newsPageSize;
    }

    public int getQuotesPageIndex() {
        return quotesPageIndex;
    }

    public void setQuotesPageIndex(int quotesPageIndex) {
        this.quotesPageIndex = quotesPageIndex;
    }

    public int getQuotesPageSize() {
        return quotesPageSize;
    }

    public void setQuotesPageSize(int quotesPageSize) {
        this.quotesPageSize = quotesPageSize;
    }

    public int getVideoPageIndex() {
        return videoPageIndex;
    }

    public void setVideoPageIndex(int videoPageIndex) {
        this.videoPageIndex = videoPageIndex;
    }

    public int getVideoPageSize() {
        return videoPageSize;
    }

    public void setVideoPageSize(int videoPageSize) {
        this.videoPageSize = videoPageSize;
    }

    public int getNewsAnalystPageIndex() {
        return newsAnalystPageIndex;
    }

    public void setNewsAnalystPageIndex(int newsAnalystPageIndex) {
        this.newsAnalystPageIndex = newsAnalystPageIndex;
    }

    public int getNewsAnalystPageSize() {
        return newsAnalystPageSize;
    }

    public void setNewsAnalystPageSize(int newsAnalystPageSize) {
        this.newsAnalystPageSize = newsAnalystPageSize;
    }
}
