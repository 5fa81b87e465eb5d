package com.evretra.bls.video.videomain.entity;

/**
 * An item of a CYCLE row of the video list (see VideoTypeBean); the list only carries it, so it
 * has no members of its own.
 */
public class CycleBean implements java.io.Serializable {
}
