/*
 * Carries one news item through lists, detail pages and shares, and doubles as a row of the
 * MarketNewsBean table. Only the five @Column fields (newsId, read, favourStatus, optType,
 * timestamp) are stored in that table. All other fields live only in memory or in the serialized
 * item. The isX methods compare showNewsType with the TYPE_ constants, so one value makes exactly
 * one of them true, and a value outside 1 to 8 makes none true. The nested AuthorList,
 * ImageInfoModel and StockInfo types hold the authors and columns, the picture and the traded
 * symbol.
 */
package com.evretra.bls.uilib.module.market.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.entity.HeadImage;
import com.evretra.bls.uilib.entity.StockModelBean;

import java.io.Serializable;
import java.util.List;

/**
 * One news item of the news lists and the news detail (financial news, analyst articles,
 * institution articles, stock news, announcements and ratings). The table keeps only the read and
 * collect state per newsId (MarketNewsDao); the whole item is cached as JSON by NewsCacheDao.
 * showNewsType: 1 financial news, 2 analyst (trade analysis), 5 institution article, as the
 * callers route them; the other kinds are told by their own type values below.
 */
@Table(name = "MarketNewsBean")
public class MarketNewsBean implements Serializable {

    /**
     * Values of showNewsType. TYPE_FINANCIAL_NEWS through TYPE_RATING run from 1 to 8 with no
     * gaps, so 0, the default of a bean built without a type, matches none of them.
     */
    public static final int TYPE_FINANCIAL_NEWS = 1;
    public static final int TYPE_ANALYST = 2;
    public static final int TYPE_FLASH = 3;
    public static final int TYPE_CALENDAR = 4;
    public static final int TYPE_INST_PRE = 5;
    public static final int TYPE_STOCK_NEWS = 6;
    public static final int TYPE_ANNOUNCE = 7;
    public static final int TYPE_RATING = 8;

    /**
     * The primary key, and it is not generated (autoGen false). The caller must set newsId before
     * saving, and the table holds one row per newsId, so an item's read and collect state is found
     * again by its newsId.
     */
    @Column(name = "newsId", isId = true, autoGen = false)
    private String newsId;
    /**
     * The field is read but the column is isRead; queries on the table must use the column name.
     */
    @Column(name = "isRead")
    private boolean read;
    @Column(name = "favourStatus")
    private int favourStatus;
    /**
     * Every new bean starts with "1", including beans built by shareBuild, until setOptType
     * changes it. It is text, so compare it with "1", not with the number 1.
     */
    @Column(name = "optType")
    private String optType = "1";
    @Column(name = "timestamp")
    private long timestamp;

    private String id;
    private String title;
    private String translateTitle;
    private String summary;
    private String brief;
    private String content;
    private String source;
    private String website;
    private String path;
    private String imageUrl;
    /**
     * headImage, coverImage and cover are plain strings here, unlike the HeadImage and CoverImage
     * objects used in AuthorList.
     */
    private String headImage;
    private String coverImage;
    private String cover;
    private long pubTime;
    private int showNewsType;
    private String mainType;
    private int memberStatus;
    private int commentStatus;
    private int commentCount;
    private int hasCalendar;
    private int isOriginal;
    private int hasFirstImage;
    private int authorType;
    private String showSymbol;
    private String stockId;
    /**
     * expand and scrollY are not columns. They are not transient either, so Java serialization of
     * the bean carries them along with the data.
     */
    private boolean expand;
    private int scrollY;
    private List<AuthorList> authorList;
    private List<AuthorList> topicColumnList;
    private ImageInfoModel imageInfoModel;
    private StockInfo stockInfo;
    private List<String> imgList;
    private List<StockModelBean> stockModelList;
    private int langId;
    private String author;
    private String stockName;
    private int tradeDirection;
    private int tradeStatus;
    /**
     * tradeDirection, tradeStatus, successStatus and point also exist in StockInfo. The bean and
     * its stockInfo keep separate copies, and nothing here keeps them in step.
     */
    private int successStatus;
    private int point;
    private FlashBean aiNewsModel;
    private boolean oneDetail;

    /**
     * The empty constructor is what the database library uses to create the bean before filling
     * its columns.
     */
    public MarketNewsBean() {
    }

    /** The fields a share of a column news item needs. */
    public static MarketNewsBean shareBuild(String newsId, String title, String summary, String imageUrl) {
        // Builds a bare bean for sharing. Only newsId, title, summary and the picture are set, so
        // id stays null, showNewsType stays 0 and every isX check returns false. imageInfoModel is
        // always created, so it is never null on such a bean even when imageUrl is null. For
        // example, shareBuild("n1", "T", "S", null) gives an ImageInfoModel whose url is null.
        MarketNewsBean bean = new MarketNewsBean();
        bean.newsId = newsId;
        bean.title = title;
        bean.summary = summary;
        bean.imageInfoModel = new ImageInfoModel();
        // Writes the public url field directly, which has the same effect as setUrl.
        bean.imageInfoModel.url = imageUrl;
        return bean;
    }

    /**
     * The isX tests exclude one another because each is an equality test on the same int; for
     * example, showNewsType 5 makes only isInstPre true.
     */
    public boolean isFinancialNews() {
        return showNewsType == TYPE_FINANCIAL_NEWS;
    }

    public boolean isAnalyst() {
        return showNewsType == TYPE_ANALYST;
    }

    public boolean isFlash() {
        return showNewsType == TYPE_FLASH;
    }

    public boolean isCalendar() {
        return showNewsType == TYPE_CALENDAR;
    }

    public boolean isInstPre() {
        return showNewsType == TYPE_INST_PRE;
    }

    public boolean isStockNews() {
        return showNewsType == TYPE_STOCK_NEWS;
    }

    public boolean isAnnounce() {
        return showNewsType == TYPE_ANNOUNCE;
    }

    public boolean isRating() {
        return showNewsType == TYPE_RATING;
    }

    /** Only 1 is member content. */
    public boolean isMember() {
        return memberStatus == 1;
    }

    public String getNewsId() { return newsId; }
    public void setNewsId(String newsId) { this.newsId = newsId; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public int getFavourStatus() { return favourStatus; }
    public void setFavourStatus(int favourStatus) { this.favourStatus = favourStatus; }
    public String getOptType() { return optType; }
    public void setOptType(String optType) { this.optType = optType; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTranslateTitle() { return translateTitle; }
    public void setTranslateTitle(String translateTitle) { this.translateTitle = translateTitle; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getBrief() { return brief; }
    public void setBrief(String brief) { this.brief = brief; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getWebsite() { return website; }
    public void setWebsite(String website) { this.website = website; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getHeadImage() { return headImage; }
    public void setHeadImage(String headImage) { this.headImage = headImage; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public long getPubTime() { return pubTime; }
    public void setPubTime(long pubTime) { this.pubTime = pubTime; }
    public int getShowNewsType() { return showNewsType; }
    public void setShowNewsType(int showNewsType) { this.showNewsType = showNewsType; }
    public String getMainType() { return mainType; }
    public void setMainType(String mainType) { this.mainType = mainType; }
    public int getMemberStatus() { return memberStatus; }
    public void setMemberStatus(int memberStatus) { this.memberStatus = memberStatus; }
    public int getCommentStatus() { return commentStatus; }
    public void setCommentStatus(int commentStatus) { this.commentStatus = commentStatus; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getHasCalendar() { return hasCalendar; }
    public void setHasCalendar(int hasCalendar) { this.hasCalendar = hasCalendar; }
    public int getIsOriginal() { return isOriginal; }
    public void setIsOriginal(int isOriginal) { this.isOriginal = isOriginal; }
    public int getHasFirstImage() { return hasFirstImage; }
    public void setHasFirstImage(int hasFirstImage) { this.hasFirstImage = hasFirstImage; }
    public int getAuthorType() { return authorType; }
    public void setAuthorType(int authorType) { this.authorType = authorType; }
    public String getShowSymbol() { return showSymbol; }
    public void setShowSymbol(String showSymbol) { this.showSymbol = showSymbol; }
    public String getStockId() { return stockId; }
    public void setStockId(String stockId) { this.stockId = stockId; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
    public int getScrollY() { return scrollY; }
    public void setScrollY(int scrollY) { this.scrollY = scrollY; }
    /**
     * authorList and topicColumnList share the AuthorList type, so topic columns use the same
     * fields (id, name, images, subscription) as authors.
     */
    public List<AuthorList> getAuthorList() { return authorList; }
    public void setAuthorList(List<AuthorList> authorList) { this.authorList = authorList; }
    public List<AuthorList> getTopicColumnList() { return topicColumnList; }
    public void setTopicColumnList(List<AuthorList> topicColumnList) { this.topicColumnList = topicColumnList; }
    /**
     * Has no default value, so it is null unless it is set or the bean came from shareBuild.
     */
    public ImageInfoModel getImageInfoModel() { return imageInfoModel; }
    public void setImageInfoModel(ImageInfoModel imageInfoModel) { this.imageInfoModel = imageInfoModel; }
    public StockInfo getStockInfo() { return stockInfo; }
    public void setStockInfo(StockInfo stockInfo) { this.stockInfo = stockInfo; }
    public List<String> getImgList() { return imgList; }
    public void setImgList(List<String> imgList) { this.imgList = imgList; }
    public List<StockModelBean> getStockModelList() { return stockModelList; }
    public void setStockModelList(List<StockModelBean> stockModelList) { this.stockModelList = stockModelList; }
    public int getLangId() { return langId; }
    public void setLangId(int langId) { this.langId = langId; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getStockName() { return stockName; }
    public void setStockName(String stockName) { this.stockName = stockName; }
    public int getTradeDirection() { return tradeDirection; }
    public void setTradeDirection(int tradeDirection) { this.tradeDirection = tradeDirection; }
    public int getTradeStatus() { return tradeStatus; }
    public void setTradeStatus(int tradeStatus) { this.tradeStatus = tradeStatus; }
    public int getSuccessStatus() { return successStatus; }
    public void setSuccessStatus(int successStatus) { this.successStatus = successStatus; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public FlashBean getAiNewsModel() { return aiNewsModel; }
    public void setAiNewsModel(FlashBean aiNewsModel) { this.aiNewsModel = aiNewsModel; }
    /** Opened on its own (from a link or a push), not from a list that can page to the next item. */
    public boolean isOneDetail() { return oneDetail; }
    /**
     * A plain flag with no column, so it is lost when the bean is read back from the table.
     */
    public void setOneDetail(boolean oneDetail) { this.oneDetail = oneDetail; }

    /** An author or a topic column of the item. */
    public static class AuthorList implements Serializable {
        /**
         * AuthorList is Serializable so it can sit in the lists of a serialized MarketNewsBean.
         * Its HeadImage and CoverImage fields must be Serializable too, or serializing the bean
         * throws NotSerializableException.
         */
        private String id;
        private String authorName;
        /**
         * An Integer that can be null. Assigning getAuthorType() to an int unboxes it and throws
         * NullPointerException when it is null.
         */
        private Integer authorType;
        private HeadImage headImage;
        private CoverImage coverImage;
        /**
         * A second cover picture beside coverImage; the two are set and read independently.
         */
        private CoverImage coverImage2;
        private String url;
        private String authorTypeName;
        /**
         * 0 by default, so an author read without this field counts as not followed.
         */
        private int subscriptionStatus;

        /** 1 is followed. */
        public boolean isSubScribe() { return subscriptionStatus == 1; }
        /**
         * Writes only 1 or 0, so after this call isSubScribe and getSubscriptionStatus agree. A
         * value such as 2 set through setSubscriptionStatus is kept as the status, but isSubScribe
         * returns false for it.
         */
        public void setSubScribe(boolean subScribe) { this.subscriptionStatus = subScribe ? 1 : 0; }
        public String getAuthorTypeName() { return authorTypeName; }
        public void setAuthorTypeName(String authorTypeName) { this.authorTypeName = authorTypeName; }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getAuthorName() { return authorName; }
        public void setAuthorName(String authorName) { this.authorName = authorName; }
        public Integer getAuthorType() { return authorType; }
        public void setAuthorType(Integer authorType) { this.authorType = authorType; }
        public HeadImage getHeadImage() { return headImage; }
        public void setHeadImage(HeadImage headImage) { this.headImage = headImage; }
        public CoverImage getCoverImage() { return coverImage; }
        public void setCoverImage(CoverImage coverImage) { this.coverImage = coverImage; }
        public CoverImage getCoverImage2() { return coverImage2; }
        public void setCoverImage2(CoverImage coverImage2) { this.coverImage2 = coverImage2; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public int getSubscriptionStatus() { return subscriptionStatus; }
        public void setSubscriptionStatus(int subscriptionStatus) { this.subscriptionStatus = subscriptionStatus; }
    }

    /** The article picture. */
    public static class ImageInfoModel implements Serializable {
        /**
         * Public, and also read through getUrl; shareBuild sets it directly.
         */
        public String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    /** The symbol an analyst article trades, with its entry, stop and target prices. */
    public static class StockInfo implements Serializable {
        /**
         * StockInfo mixes primitive and boxed numbers. The boxed fields (precision, endPrice,
         * close, bidPrice, endTime) can be null to mean the value is absent, while the primitive
         * ones fall back to 0 when not set.
         */
        private String stockId;
        private String symbol;
        private String marketType;
        private int tradeDirection;
        /**
         * The field is tradeStatusX, separate from tradeStatusText. The bean itself also has its
         * own tradeStatus.
         */
        private int tradeStatusX;
        private int successStatus;
        private Integer precision;
        private double entryPrice;
        private double stopPrice;
        private double profitPrice;
        private Double endPrice;
        /**
         * isEmpty tests only close. bidPrice or askPrice may be set while close is still null, and
         * the quote then still counts as empty.
         */
        private Double close;
        private Double bidPrice;
        /**
         * askPrice is a primitive double, unlike bidPrice, so a missing ask reads as 0.0 rather
         * than null.
         */
        private double askPrice;
        private double change;
        private double changeRate;
        private int point;
        private String stockName;
        private String tradeStatusText;
        private Long endTime;

        /** No quote has arrived for the symbol yet. */
        public boolean isEmpty() { return close == null; }
        public double getAskPrice() { return askPrice; }
        public void setAskPrice(double askPrice) { this.askPrice = askPrice; }
        public double getChange() { return change; }
        public void setChange(double change) { this.change = change; }
        public double getChangeRate() { return changeRate; }
        public void setChangeRate(double changeRate) { this.changeRate = changeRate; }
        public int getPoint() { return point; }
        public void setPoint(int point) { this.point = point; }
        public String getStockName() { return stockName; }
        public void setStockName(String stockName) { this.stockName = stockName; }
        public String getTradeStatusText() { return tradeStatusText; }
        public void setTradeStatusText(String tradeStatusText) { this.tradeStatusText = tradeStatusText; }
        public Long getEndTime() { return endTime; }
        public void setEndTime(Long endTime) { this.endTime = endTime; }

        public String getStockId() { return stockId; }
        public void setStockId(String stockId) { this.stockId = stockId; }
        public String getSymbol() { return symbol; }
        public void setSymbol(String symbol) { this.symbol = symbol; }
        public String getMarketType() { return marketType; }
        public void setMarketType(String marketType) { this.marketType = marketType; }
        public int getTradeDirection() { return tradeDirection; }
        public void setTradeDirection(int tradeDirection) { this.tradeDirection = tradeDirection; }
        public int getTradeStatusX() { return tradeStatusX; }
        public void setTradeStatusX(int tradeStatusX) { this.tradeStatusX = tradeStatusX; }
        public int getSuccessStatus() { return successStatus; }
        public void setSuccessStatus(int successStatus) { this.successStatus = successStatus; }
        /**
         * Returns the boxed value. Callers that need an int must handle null first, or unboxing
         * throws.
         */
        public Integer getPrecision() { return precision; }
        public void setPrecision(Integer precision) { this.precision = precision; }
        public double getEntryPrice() { return entryPrice; }
        public void setEntryPrice(double entryPrice) { this.entryPrice = entryPrice; }
        public double getStopPrice() { return stopPrice; }
        public void setStopPrice(double stopPrice) { this.stopPrice = stopPrice; }
        public double getProfitPrice() { return profitPrice; }
        public void setProfitPrice(double profitPrice) { this.profitPrice = profitPrice; }
        /**
         * endPrice, close and bidPrice return a Double that may be null; check isEmpty or test for
         * null before unboxing to double.
         */
        public Double getEndPrice() { return endPrice; }
        public void setEndPrice(Double endPrice) { this.endPrice = endPrice; }
        public Double getClose() { return close; }
        public void setClose(Double close) { this.close = close; }
        public Double getBidPrice() { return bidPrice; }
        public void setBidPrice(Double bidPrice) { this.bidPrice = bidPrice; }
    }
}
