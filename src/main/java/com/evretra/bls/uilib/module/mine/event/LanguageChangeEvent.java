package com.evretra.bls.uilib.module.mine.event;

/**
 * 语言切换
 */
public class LanguageChangeEvent {
}
