package com.evretra.bls.video.videolist.main.entity;

/**
 * A share target of the video share panel: its label and icon (drawable id).
 */
public class VideoShareBean {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
    public VideoShareBean(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
