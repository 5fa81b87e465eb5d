/*
 * Serializable data holder for one page of flash news items and a list of integer tag ids. The
 * outer bean holds a page model, which carries a page size, a timestamp and the item list. Each
 * item mixes news fields with view state: an expand flag, a line count, a line end index and a
 * selection range, which it exposes through ISelectBean for text selection. Its compareTo orders
 * items by releasedDate, newest first, so sorting a list of items with it puts the latest release
 * at the head. All state comes in through setters, and nothing here checks or derives a value.
 */
package com.evretra.bls.market.entity;

import com.evretra.bls.uilib.widget.textselect.ISelectBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container: the page model and the tag id list are independent fields, and either stays
 * null until its setter is called.
 */
public class MarketFlashBean implements Serializable {

    private AiNewsModelTimePageModelBean aiNewsModelTimePageModel;
    /**
     * Kept as given; nothing here removes duplicates, sorts the ids or checks them against the
     * items.
     */
    private List<Integer> tagIdList;

    public AiNewsModelTimePageModelBean getAiNewsModelTimePageModel() {
        return aiNewsModelTimePageModel;
    }

    public void setAiNewsModelTimePageModel(AiNewsModelTimePageModelBean aiNewsModelTimePageModel) {
        this.aiNewsModelTimePageModel = aiNewsModelTimePageModel;
    }

    public List<Integer> getTagIdList() {
        return tagIdList;
    }

    public void setTagIdList(List<Integer> tagIdList) {
        this.tagIdList = tagIdList;
    }

    /**
     * Page model nested in the flash bean; pageDatas stays null until setPageDatas is called, so
     * callers iterating it must handle null.
     */
    public static class AiNewsModelTimePageModelBean implements Serializable {

        private int pageSize;
        private long timestamp;
        /**
         * Items can be sorted in place with their compareTo, giving newest release first; this
         * class does no sorting itself.
         */
        private List<PageDatasBean> pageDatas;

        public List<PageDatasBean> getPageDatas() {
            return pageDatas;
        }

        public void setPageDatas(List<PageDatasBean> pageDatas) {
            this.pageDatas = pageDatas;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Implements three roles at once: Serializable so it can travel with the outer beans,
         * Comparable for release-date ordering, and ISelectBean so a text selection widget can
         * read and write its selection state directly on the item.
         */
        public static class PageDatasBean implements Serializable, Comparable<PageDatasBean>, ISelectBean {

            private int addTime;
            private long createTime;
            /**
             * Expand flag for the item's view; defaults to false and only changes through
             * setExpand.
             */
            private boolean expand;
            private int hasOfficialDetail;
            private int important;
            private int langId;
            private String newsId;
            private String newsTitle;
            private int newsType;
            private int noticeStatus;
            private int pushTime;
            private int recvTime;
            private long releasedDate;
            private int selectionStatus;
            private long serverPushTime;
            private long simDate;
            private String simId;
            private int simWebsite;
            private String simWebsiteName;
            private int slowSecond;
            private int status;
            private String tags;
            /**
             * Returned as getMaxIndex, so it is the upper limit the selection code is given; it is
             * 0 until setLineEndIndex is called.
             */
            private int lineEndIndex;
            /**
             * MarketNewsImageBean also implements Serializable, which serializing this item
             * through its image list requires.
             */
            private List<MarketNewsImageBean> smallImg;
            /**
             * Explicit false matches the field default, so a new item never starts with its
             * selection shown.
             */
            private boolean showSelect = false;
            /**
             * selectStart and selectEnd default to 0, and nothing here checks that start is at
             * most end or that either stays within lineEndIndex.
             */
            private int selectStart;
            private int selectEnd;

            private int lineCount;  //textview行数

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public int getLineCount() {
                return lineCount;
            }

            public void setLineCount(int lineCount) {
                this.lineCount = lineCount;
            }

            @Override
            public boolean isShowSelect() {
                return showSelect;
            }

            @Override
            public void setShowSelect(boolean showSelect) {
                this.showSelect = showSelect;
            }

            @Override
            public void setSelectStart(int selectStart) {
                this.selectStart = selectStart;
            }

            public int getSelectStart() {
                return selectStart;
            }

            @Override
            public void setSelectEnd(int selectEnd) {
                this.selectEnd = selectEnd;
            }

            public int getSelectEnd() {
                return selectEnd;
            }

            @Override
            public int compareTo(PageDatasBean pageDatasBean) {
                // newest release first
                long difference = pageDatasBean.getReleasedDate() - this.getReleasedDate();
                return Long.signum(difference);
            }

            @Override
            public int getMaxIndex() {
                return getLineEndIndex();
            }

            public int getLineEndIndex() {
                return lineEndIndex;
            }

            public void setLineEndIndex(int lineEndIndex) {
                this.lineEndIndex = lineEndIndex;
            }

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getHasOfficialDetail() {
                return hasOfficialDetail;
            }

            public void setHasOfficialDetail(int hasOfficialDetail) {
                this.hasOfficialDetail = hasOfficialDetail;
            }

            public int getImportant() {
                return important;
            }

            public void setImportant(int important) {
                this.important = important;
            }

            public int getLangId() {
                return langId;
            }

            public void setLangId(int langId) {
                this.langId = langId;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public int getNewsType() {
                return newsType;
            }

            public void setNewsType(int newsType) {
                this.newsType = newsType;
            }

            public int getNoticeStatus() {
                return noticeStatus;
            }

            public void setNoticeStatus(int noticeStatus) {
                this.noticeStatus = noticeStatus;
            }

            /**
             * The int field is autoboxed to Integer on return, so callers get an Object they must
             * cast, while the setter still takes an int; getRecvTime below behaves the same way.
             */
            public Object getPushTime() {
                return pushTime;
            }

            public void setPushTime(int pushTime) {
                this.pushTime = pushTime;
            }

            public Object getRecvTime() {
                return recvTime;
            }

            public void setRecvTime(int recvTime) {
                this.recvTime = recvTime;
            }

            public long getReleasedDate() {
                return releasedDate;
            }

            public void setReleasedDate(long releasedDate) {
                this.releasedDate = releasedDate;
            }

            public int getSelectionStatus() {
                return selectionStatus;
            }

            public void setSelectionStatus(int selectionStatus) {
                this.selectionStatus = selectionStatus;
            }

            public long getServerPushTime() {
                return serverPushTime;
            }

            public void setServerPushTime(long serverPushTime) {
                this.serverPushTime = serverPushTime;
            }

            public long getSimDate() {
                return simDate;
            }

            public void setSimDate(long simDate) {
                this.simDate = simDate;
            }

            public String getSimId() {
                return simId;
            }

            public void setSimId(String simId) {
                this.simId = simId;
            }

            public int getSimWebsite() {
                return simWebsite;
            }

            public void setSimWebsite(int simWebsite) {
                this.simWebsite = simWebsite;
            }

            public String getSimWebsiteName() {
                return simWebsiteName;
            }

            public void setSimWebsiteName(String simWebsiteName) {
                this.simWebsiteName = simWebsiteName;
            }

            public int getSlowSecond() {
                return slowSecond;
            }

            public void setSlowSecond(int slowSecond) {
                this.slowSecond = slowSecond;
            }

            public List<MarketNewsImageBean> getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(List<MarketNewsImageBean> smallImg) {
                this.smallImg = smallImg;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }
        }
    }
}
