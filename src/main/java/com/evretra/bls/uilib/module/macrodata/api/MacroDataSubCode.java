package com.evretra.bls.uilib.module.macrodata.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取市场的 用于获取api类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MacroDataSubCode {
}
