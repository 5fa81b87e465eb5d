/*
 * Int message codes 1 to 4; with no Retention given, class-file retention applies.
 */
package com.evretra.bls.video.videodetail.main.entity;

public @interface VideoMsg {
    int HideBar = 1;
    int ShowBar = 2;
    int TimeOut = 3;
    int PlayNext = 4;
}
