/*
 * Serializable data holder for the stock news reply as ImpMarkDetailFlashModel reads it.
 * aiNewsModelTimePageModel carries the time-paged FlashBean items, and tagIdList carries the tag
 * ids saved after each load. The nested AiNewsModelTimePageModelBean describes a page as pageDatas
 * plus pageSize and timestamp. Its PageDatasBean item pairs the server news fields with
 * client-side view state for expanding and text selection. It sorts newest first by releasedDate
 * and answers the ISelectBean contract from its own fields.
 */
package com.evretra.bls.news.flashlist.router;

import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.entity.NewsImageBean;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.widget.textselect.ISelectBean;

import java.io.Serializable;
import java.util.List;

public class MarketFlashBean implements Serializable {

    /**
     * Has no setter, unlike tagIdList; ImpMarkDetailFlashModel reads it right after
     * BLJsonUtils.fromJson builds the bean.
     */
    private PageByTimeReturnBean<FlashBean> aiNewsModelTimePageModel;
    /**
     * Passed to NewsTagsHelper.setReturnTags after each successful page load.
     */
    private List<String> tagIdList;

    public PageByTimeReturnBean<FlashBean> getAiNewsModelTimePageModel() {
        return aiNewsModelTimePageModel;
    }
    public List<String> getTagIdList() {
        return tagIdList;
    }

    public void setTagIdList(List<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    /**
     * Page shape: the items in pageDatas, the page size and the page timestamp. Each field holds
     * null or 0 until it is set.
     */
    public static class AiNewsModelTimePageModelBean implements Serializable {

        private List<PageDatasBean> pageDatas;
        private int pageSize;
        private long timestamp;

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
         * One news item. It holds the server fields plus view state (expand, lineCount,
         * showSelect, selectStart, selectEnd and lineEndIndex) that starts at false or 0 and
         * changes only through the setters.
         */
        public static class PageDatasBean implements Serializable, Comparable<PageDatasBean>, ISelectBean {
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

            /**
             * Whether the item is shown expanded; false for every new instance.
             */
            private boolean expand;

            /**
             * Number of text lines recorded for the item; 0 until setLineCount is called.
             */
            private int lineCount;

            /**
             * Selection display flag for ISelectBean, off by default.
             */
            private boolean showSelect = false;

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

            /**
             * Selection bounds set through ISelectBean; both stay 0 until their setters run.
             */
            private int selectStart;

            private int selectEnd;

            // newest first
            @Override
            public int compareTo(PageDatasBean model) {
                // The arguments are swapped so that a larger releasedDate sorts earlier. With this
                // item at 200 and model at 100, Long.compare(100, 200) is negative, so this item
                // comes first. Items with equal dates compare as 0, so their order is left to the
                // sort.
                return Long.compare(model.getReleasedDate(), this.getReleasedDate());
            }


            @Override
            public int getMaxIndex() {
                // The ISelectBean maximum index comes from lineEndIndex, so it is 0 until
                // setLineEndIndex is called.
                return getLineEndIndex();
            }

            public int getLineEndIndex() {
                return lineEndIndex;
            }

            public void setLineEndIndex(int lineEndIndex) {
                this.lineEndIndex = lineEndIndex;
            }

            /**
             * Stored line end index, read by both getMaxIndex and getLineEndIndex.
             */
            private int lineEndIndex;
            private int addTime;
            private long createTime;
            private int hasOfficialDetail;
            /**
             * Kept as the raw int flag; no boolean view of it is offered here.
             */
            private int important;
            private int langId;
            private String newsId;
            private String newsTitle;
            private int newsType;
            private int noticeStatus;
            private int pushTime;
            private int recvTime;
            /**
             * The only field compareTo reads, so it alone decides the order of items.
             */
            private long releasedDate;
            private int selectionStatus;
            private long serverPushTime;
            private long simDate;
            private String simId;
            private int simWebsite;
            private String simWebsiteName;
            private int slowSecond;
            private List<NewsImageBean> smallImg;
            private int status;
            /**
             * A single string per item, while the outer bean keeps tag ids as a list.
             */
            private String tags;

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
             * The int field comes back autoboxed as an Integer behind an Object return type, so
             * callers must cast it; setPushTime still takes an int.
             */
            public Object getPushTime() {
                return pushTime;
            }

            public void setPushTime(int pushTime) {
                this.pushTime = pushTime;
            }

            /**
             * Like getPushTime, this returns recvTime as a boxed Integer typed as Object.
             */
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

            public List<NewsImageBean> getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(List<NewsImageBean> smallImg) {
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
