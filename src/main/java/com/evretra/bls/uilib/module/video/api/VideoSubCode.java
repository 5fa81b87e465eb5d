/*
 * Member-less annotation with source retention, so the compiler discards it and it marks usages
 * only for readers and source-level tools.
 */
package com.evretra.bls.uilib.module.video.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoSubCode {
}
