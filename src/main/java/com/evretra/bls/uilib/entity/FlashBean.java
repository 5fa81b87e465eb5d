/*
 * Holds one flash-news item together with its display state and an optional leading ad. Items sort
 * newest first by releasedDate, and two items are equal when their site id, news id and newsType
 * all match. Status, importance, selection and official flags are stored as ints, and each boolean
 * check tests for one fixed code. Callers set the layout fields (lineCount, lineEndIndex, expand)
 * and the selection range (showSelect, selectStart, selectEnd) directly, and getMaxIndex exposes
 * lineEndIndex through ISelectBean. isShowing filters items by the syncApp list only when
 * ProjectFlavorUtils.isFBCJ() is true.
 */
package com.evretra.bls.uilib.entity;

import android.text.TextUtils;

import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.widget.textselect.ISelectBean;
import com.evretra.commonlib.project.ProjectFlavorUtils;

import java.io.Serializable;
import java.util.List;

public class FlashBean implements Serializable, Comparable<FlashBean>, ISelectBean {

    private long addTime;
    /**
     * Set to the construction time in milliseconds; setCreateTime can replace it later.
     */
    private long createTime = System.currentTimeMillis();//创建时间
    private long releasedDate;//发布时间
    private CalendarModelBean calendarModel;
    private List<NewsImageBean> smallImg;
    private int categoryId;
    private int important;
    private String newsId;
    private String newsTitle;
    private String typeName;
    private int lineCount; // 总行数
    /**
     * getMaxIndex also returns this value, so it bounds the selection range that ISelectBean
     * callers work with.
     */
    private int lineEndIndex; // 最多显示X行，之后X行末尾省略"..."
    // 今日新闻
    private int newsType; // 0.全部 1.经济数据 2.交易速析  3.快讯
    private int webSite;//网站ID
    private String websiteName;//网站名称
    private int simWebsite;//卡片来源
    private String simWebsiteName;//卡片来源名称
    private long slowSecond;//慢讯时间
    private long serverPushTime;
    private long simDate;
    private int status;//状态 1：add，2：update, 3 :delete
    private boolean isVoice;
    private String voiceUrl;
    private boolean expand; //是否要展开全文
    private boolean showSelect;
    /**
     * Callers store the selection range here without any check, so selectStart can exceed
     * selectEnd.
     */
    private int selectStart, selectEnd;

    //前置广告
    private AdInfo adInfo;

    private String tags;//快讯分类

    /*
    市场页快讯
     */

    private NewsUnscrambleModelBean newsUnscrambleModel;
    private String showSymbol;//展示在列表的标签
    private RefInfoModelBean refInfo;//相关资讯
    /**
     * This is a boxed Boolean that stays null until it is set, so unboxing the result of
     * getMarketData into a boolean throws NullPointerException.
     */
    private Boolean isMarketData; //快讯置顶标签
    private int selectionStatus;//是否甄选贵宾新闻内容数据：1-是；0-否（默认）
    /**
     * Defaults to "1" until setOptType replaces it, so an item that never had it set reads as the
     * first kind.
     */
    private String optType = "1"; //1:咨询; 2:行情

    // 新闻同步到的应用列表，用于判断是否显示
    private int[] syncApp;
    //是否是官方新闻
    private int hasOfficialDetail;

    public String getShowSymbol() {
        return showSymbol;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }

    public NewsUnscrambleModelBean getNewsUnscrambleModelBean() {
        return newsUnscrambleModel;
    }

    public void setNewsUnscrambleModelBean(NewsUnscrambleModelBean newsUnscrambleModel) {
        this.newsUnscrambleModel = newsUnscrambleModel;
    }

    /** 相关资讯 */
    public RefInfoModelBean getRefInfo() {
        return refInfo;
    }

    public void setRefInfo(RefInfoModelBean refInfo) {
        this.refInfo = refInfo;
    }

    public Boolean getMarketData() {
        return isMarketData;
    }

    public void setMarketData(Boolean marketData) {
        isMarketData = marketData;
    }

    /**
     * Only a selectionStatus of exactly 1 counts; the default 0 and any other value give false.
     */
    public boolean isMember() {
        return selectionStatus == 1;
    }

    /**
     * Only a hasOfficialDetail of exactly 1 counts; the field has no setter here, so it keeps
     * whatever value it was given when the object was filled.
     */
    public boolean isHasOfficial() {
        return hasOfficialDetail == 1;
    }

    public void setSelectionStatus(int selectionStatus) {
        this.selectionStatus = selectionStatus;
    }

    public int getHasOfficialDetail() {
        return hasOfficialDetail;
    }

    public int getSelectionStatus() {
        return selectionStatus;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getOptType() {
        return optType;
    }

    @Override
    public int getMaxIndex() {
        // Delegates to lineEndIndex, so the selection widget and the truncated text share one
        // limit.
        return getLineEndIndex();
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    /*
    判断是否是新闻资讯
     */
    public boolean isNews() {
        // Code 0 is NewsType.ALL; the other codes (1 economic data, 2 trade analysis, 3 flash) all
        // give false.
        return newsType == 0;
    }

    /**
     * Defaults to 0, so isNewsNotice stays false until setNoticeStatus(1) is called.
     */
    private int noticeStatus;
    /*
    是否是新闻通知
     */
    public boolean isNewsNotice() {
        return noticeStatus == 1 ;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public String getVoiceUrl(){
        return voiceUrl;
    }

    public int getWebSite() {
        return webSite;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public boolean isDataAdd(){
        // The status codes are 1 add, 2 update and 3 delete; an unset status of 0 makes all three
        // checks false.
        return status == 1;
    }

    public boolean isDataUpdate(){
        return status == 2;
    }
    public boolean isDataDelete(){
        return status == 3;
    }

    public CalendarModelBean getCalendarModel() {
        return calendarModel;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        // Never returns null; a missing title becomes the literal text "null data", so callers
        // can't detect a missing title with a null or empty check.
        return newsTitle==null ? "null data" : newsTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public List<NewsImageBean> getSmallImg() {
        return smallImg;
    }

    public String getSimWebsiteName() {
        return simWebsiteName;
    }

    public long getSlowSecond() {
        return slowSecond;
    }

    public long getReleasedDate() {
        return releasedDate;
    }
    public String getTags() {
        return tags;
    }
    public int[] getSyncApp() {
        // Returns the array itself, so changes a caller makes to it also change the result of
        // isShowing.
        return syncApp;
    }

    /**
     * 根据syncApp字段，判断是否显示
     */
    public boolean isShowing(){
        // Example: under isFBCJ, syncApp {1, 2} shows the item, while {1, 3}, an empty array and
        // null all hide it. In every other flavor the item is always shown.
        if (! ProjectFlavorUtils.isFBCJ()){
            //其他渠道全显示
            return true;
        }else {
            //仅同步到应用2的新闻显示
            if(syncApp==null || syncApp.length==0 ){
                return false;
            }else {
                for (int app : syncApp) {
                    if(app == 2){
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public boolean equals(Object fb) {
        // A null argument fails the instanceof test and returns false. TextUtils.equals treats two
        // null news ids as equal.
        if(!(fb instanceof FlashBean)) return false;
        // Example: two items with the same site and newsId but newsType 0 and 3 are not equal.
        return ( getWebSite() == ((FlashBean) fb).getWebSite())
                && TextUtils.equals(getNewsId(), ((FlashBean) fb).getNewsId())
                && getNewsType() == ((FlashBean)fb).getNewsType();
    }

    @Override
    public int compareTo(FlashBean fb) {
        // The arguments are reversed to give descending order. For example, with this = 2000 and
        // fb = 1000, Long.compare(1000, 2000) returns -1, so the later item sorts first. Equal
        // dates return 0 even when equals is false.
        return Long.compare(fb.getReleasedDate(), getReleasedDate());
    }

    @Override
    public String toString() {
        // Leaves out the voice, layout, selection, ad, tags, syncApp and market-page fields.
        return "FlashBean{" +
                "addTime=" + addTime +
                ", createTime=" + createTime +
                ", releasedDate=" + releasedDate +
                ", calendarModel=" + calendarModel +
                ", smallImg=" + smallImg +
                ", categoryId=" + categoryId +
                ", important=" + important +
                ", newsId='" + newsId + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", typeName='" + typeName + '\'' +
                ", webSite=" + webSite +
                ", websiteName='" + websiteName + '\'' +
                ", simWebsite=" + simWebsite +
                ", simWebsiteName='" + simWebsiteName + '\'' +
                ", slowSecond=" + slowSecond +
                ", newsType=" + newsType +
                ", status=" + status +
                ", newsUnscrambleModel=" + newsUnscrambleModel +
                ", refInfo = " + refInfo +
                '}';
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
    public long getAddTime(){
        return addTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReleasedDate(long releasedDate) {
        this.releasedDate = releasedDate;
    }

    public void setCalendarModel(CalendarModelBean calendarModel) {
        this.calendarModel = calendarModel;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setNewsType(int newsType){
        this.newsType = newsType;
    }

    public void setVoice(boolean isVoice) {
        this.isVoice = isVoice;
    }

    public void setVoiceUrl(String url){
        this.voiceUrl = url;
    }

    public int getLineEndIndex() {
        return lineEndIndex;
    }

    public void setLineEndIndex(int lineEndIndex) {
        this.lineEndIndex = lineEndIndex;
    }

    public boolean isImportant(){
        return important == 1;
    }
    public int getImportant(){
        return important;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public boolean isShowSelect() {
        return showSelect;
    }

    @Override
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public int getSelectStart() {
        return selectStart;
    }

    @Override
    public void setSelectStart(int start) {
        selectStart = start;
    }

    public int getSelectEnd() {
        return selectEnd;
    }

    @Override
    public void setSelectEnd(int selectEnd) {
        this.selectEnd = selectEnd;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
