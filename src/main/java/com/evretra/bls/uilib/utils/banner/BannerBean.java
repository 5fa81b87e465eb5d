/*
 * Plain data holder for one banner ad, with nested image data and the integer codes that
 * BannerJumpUtils compares against adHrefType to pick a destination. The field comment gives a
 * sample record whose keys match the field names. Values arrive only through the setters, and
 * nothing here validates or converts them.
 */
package com.evretra.bls.uilib.utils.banner;

public class BannerBean {

    /**
     * adHrefData : ---  {"columnType":2,"authorType":0,"id":47}
     * adHrefType : 0
     * adId : 1
     * adOnTime : 1546329600000
     * adOrder : 1
     * adSite : 112
     * adStatus : 1
     * adTitle : 测试
     * adType : 2
     * adUnderTime : 1546444800000
     * adUpdateTime : null
     * imageModel : {"high":"","url":"","width":""}
     */
    private String adHrefData;
    /**
     * Compared with the TYPE_ constants below to choose where bannerJump navigates; a value with
     * no matching case there opens nothing.
     */
    private int adHrefType;
    /**
     * Destination for the web, activity and external-jump types; the JSON-driven types ignore it
     * and read adHrefData instead.
     */
    private String adHrefUrl;
    private int adId;
    private long adOnTime;
    private int adOrder;
    private int adSite;
    private int adStatus;
    private String adTitle;
    private int adType;
    private long adUnderTime;
    /**
     * Boxed so it can hold null, as the sample record shows; the primitive fields stay 0 when
     * never set.
     */
    private Long adUpdateTime;
    /**
     * Stays null until setImageModel is called.
     */
    private ImageModelBean imageModel;

    public String getAdHrefData() {
        return adHrefData;
    }

    public void setAdHrefData(String adHrefData) {
        this.adHrefData = adHrefData;
    }

    public int getAdHrefType() {
        return adHrefType;
    }

    public void setAdHrefType(int adHrefType) {
        this.adHrefType = adHrefType;
    }

    public String getAdHrefUrl() {
        return adHrefUrl;
    }

    public void setAdHrefUrl(String adHrefUrl) {
        this.adHrefUrl = adHrefUrl;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public long getAdOnTime() {
        return adOnTime;
    }

    public void setAdOnTime(long adOnTime) {
        this.adOnTime = adOnTime;
    }

    public int getAdOrder() {
        return adOrder;
    }

    public void setAdOrder(int adOrder) {
        this.adOrder = adOrder;
    }

    public int getAdSite() {
        return adSite;
    }

    public void setAdSite(int adSite) {
        this.adSite = adSite;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public long getAdUnderTime() {
        return adUnderTime;
    }

    public void setAdUnderTime(long adUnderTime) {
        this.adUnderTime = adUnderTime;
    }

    public Long getAdUpdateTime() {
        return adUpdateTime;
    }

    public void setAdUpdateTime(Long adUpdateTime) {
        this.adUpdateTime = adUpdateTime;
    }

    public ImageModelBean getImageModel() {
        return imageModel;
    }

    public void setImageModel(ImageModelBean imageModel) {
        this.imageModel = imageModel;
    }

    /**
     * Image data for a banner. All three values are strings, including the size ones, so callers
     * must parse high and width themselves.
     */
    public static class ImageModelBean {
        /**
         * high :
         * url :
         * width :
         */
        private String high;
        private String url;
        private String width;

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Codes for adHrefType. bannerJump handles 1, 2, 6, 7, 8, 9 and 10; TYPE_NONE and TYPE_RADIO
     * match no case there and open nothing, and codes 4 and 5 have no constant.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WEB = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_RADIO = 3;
    public static final int TYPE_MARKET_NEWS = 6;
    public static final int TYPE_REPORT = 7;
    public static final int TYPE_COLUMN = 8;
    public static final int TYPE_ACTIVITY = 9;
    public static final int TYPE_EXTERNAL_JUMP = 10;


}
