package com.evretra.bls.uilib.module.common.event;

/**
 * 头像更改的通知
 *
 */

public class HeadImageChangeEvent {
}
