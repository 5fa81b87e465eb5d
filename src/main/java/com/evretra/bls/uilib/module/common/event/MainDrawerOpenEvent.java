package com.evretra.bls.uilib.module.common.event;

public class MainDrawerOpenEvent {
}
