package com.galvenia.common.rxhttp.download;

import com.google.gson.Gson;

import java.io.File;

/**
 * One download: where it comes from and goes to, how far it got and its state. The data is
 * written to a ".tmp" file next to the target and renamed when complete. toString() gives the
 * JSON kept for resuming, unmarhall() reads it back (the listener is not kept).
 */
public class DownInfo {

    private static final Gson GSON = new Gson();

    private String url;
    private String dirPath;
    private String fileName;
    private long readLength;
    private long countLength;
    private boolean autoResume;
    private DownState downState;
    private transient OnBLDownloadListener onBLDownloadListener;

    public DownInfo(String dirPath, String fileName, String url) {
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.url = url;
    }

    public static DownInfo unmarhall(String json) {
        try {
            return GSON.fromJson(json, DownInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    /** The finished file. */
    public String getSavePath() {
        return new File(dirPath, fileName).getPath();
    }

    /** The file being written until the download completes. */
    public String getTempSavePath() {
        return getSavePath() + ".tmp";
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public DownState getDownState() {
        return downState;
    }

    public void setDownState(DownState downState) {
        this.downState = downState;
    }

    public OnBLDownloadListener getOnBLDownloadListener() {
        return onBLDownloadListener;
    }

    public void setOnBLDownloadListener(OnBLDownloadListener listener) {
        this.onBLDownloadListener = listener;
    }
}
