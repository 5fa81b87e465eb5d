/*
 * Gathers the inputs for rendering a long share picture through the nested Builder: a payload
 * object, QR code and watermark bitmaps, a save path, a watermark switch, and top-section data.
 * The constructor copies each Builder field once, so later changes to the Builder do not reach an
 * instance already built, and the bean itself offers only getters.
 */
package com.evretra.bls.uilib.widget.share.image.entity;

import android.graphics.Bitmap;

import com.evretra.bls.uilib.widget.share.image.BaseTopViewModel;

public class LongPicBean<T> {

    /**
     * Held as Object, so the type parameter T gives no type checking for this payload.
     */
    private Object object;
    private Bitmap QRCodeBitmap;
    private Bitmap watermarkBitmap;
    private String picSavePath;
    /**
     * The true initializer does not survive construction, because the constructor always
     * overwrites it with the Builder's value, which starts as false.
     */
    private boolean isNeedWaterMark=true;

    //顶部展示数据
    private BaseTopViewModel topViewModel;

    LongPicBean(Builder builder) {
        object = builder.object;
        QRCodeBitmap = builder.QRCodeBitmap;
        watermarkBitmap = builder.watermarkBitmap;
        picSavePath = builder.picSavePath;
        isNeedWaterMark = builder.isNeedWaterMark;
        topViewModel=builder.topViewModel;
    }

    public Object getObject() {
        return object;
    }

    public Bitmap getQRCodeBitmap() {
        return QRCodeBitmap;
    }

    public Bitmap getWatermarkBitmap() {
        return watermarkBitmap;
    }

    public String getPicSavePath() {
        return picSavePath;
    }

    public boolean isNeedWaterMark() {
        return isNeedWaterMark;
    }

    public BaseTopViewModel getTopViewModel() {
        return topViewModel;
    }

    public static class Builder {
        private Object object;
        private Bitmap QRCodeBitmap;
        private Bitmap watermarkBitmap;
        private String picSavePath;
        /**
         * Starts false, so watermarking stays off unless setWatermarkBitmap or
         * setNeedWaterMark(true) is called.
         */
        private boolean isNeedWaterMark;
        private BaseTopViewModel topViewModel;


        public Builder setObject(Object object) {
            this.object = object;
            return this;
        }

        public Builder setQRCodeBitmap(Bitmap QRCodeBitmap) {
            this.QRCodeBitmap = QRCodeBitmap;
            return this;
        }

        public Builder setWatermarkBitmap(Bitmap watermarkBitmap) {
            this.watermarkBitmap = watermarkBitmap;
            // Supplying a watermark bitmap also turns watermarking on. A later
            // setNeedWaterMark(false) still turns it off, since the last call wins.
            this.isNeedWaterMark = true;
            return this;
        }

        public Builder setPicSavePath(String picSavePath) {
            this.picSavePath = picSavePath;
            return this;
        }

        public Builder setNeedWaterMark(boolean needWaterMark) {
            isNeedWaterMark = needWaterMark;
            return this;
        }

        public Builder setTopViewModel(BaseTopViewModel topViewModel){
            this.topViewModel=topViewModel;
            return this;
        }

        /**
         * Returns a raw LongPicBean, because no member of the bean uses T.
         */
        public LongPicBean build(){
            return new LongPicBean<>(this);
        }
    }
}
