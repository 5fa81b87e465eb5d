/*
 * Holds the result of a shot as plain fields: type, audioLocalPath, displayName, duration, width
 * and height. Each field has a getter and a setter and starts at 0 or null until set, so a reader
 * cannot tell an unset number from a real 0.
 */
package com.galvenia.flutter_stl_image_picker.model;

/**
 * Result of a shot: type 0 photo, 1 video; the file path and name, and for a video its duration
 * (ms) and size.
 */
public class STLShootResultInfo {
    private int type;
    private String audioLocalPath;
    private String displayName;
    private long duration;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAudioLocalPath() {
        return audioLocalPath;
    }

    public void setAudioLocalPath(String audioLocalPath) {
        this.audioLocalPath = audioLocalPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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
}
