/*
 * Carries one media item between screens as a Parcelable. It holds the paths of the original, the
 * source, the cropped copy and the compressed copy, flags saying which copies apply, and numeric
 * metadata. writeToParcel and the Parcel constructor must walk the fields in exactly the same
 * order, because a parcel stores values by position, not by name. CREATOR rebuilds items through
 * that constructor.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked media item: its file path, the source it came from (a content uri on Android Q and
 * later), the cropped and compressed copies, its mime type and size.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String source;
    private String compressPath;
    private String cutPath;
    private long duration;
    private boolean isChecked;
    /**
     * Together with cutPath, tells readers such as GridImageAdapter to show the cropped copy.
     */
    private boolean isCut;
    /**
     * GridImageAdapter uses compressPath only when this is true and the path is not null.
     */
    private boolean compressed;
    private int position;
    private int num;
    private int mimeType;
    private String pictureType;
    private int width;
    private int height;

    public LocalMedia() {
    }

    /**
     * Leaves source, both copy paths, the cut and compressed flags and pictureType at null or
     * false, and width and height at 0.
     */
    public LocalMedia(String path, long duration, boolean isChecked, int position, int num, int mimeType) {
        this.path = path;
        this.duration = duration;
        this.isChecked = isChecked;
        this.position = position;
        this.num = num;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of fields here is the contract with LocalMedia(Parcel); a new field must be
        // written and read at the same place in both.
        dest.writeString(path);
        dest.writeString(source);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeLong(duration);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(isCut ? (byte) 1 : (byte) 0);
        dest.writeByte(compressed ? (byte) 1 : (byte) 0);
        dest.writeInt(position);
        dest.writeInt(num);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        source = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        duration = in.readLong();
        // Any non-zero byte reads as true, matching the 1 written above.
        isChecked = in.readByte() != 0;
        isCut = in.readByte() != 0;
        compressed = in.readByte() != 0;
        position = in.readInt();
        num = in.readInt();
        mimeType = in.readInt();
        pictureType = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Lets Intents and Bundles recreate single items and arrays of LocalMedia from a parcel.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
