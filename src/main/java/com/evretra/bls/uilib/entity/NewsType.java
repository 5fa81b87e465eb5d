/*
 * Integer codes for news kinds; the SOURCE annotation leaves no trace at runtime. Code 4 is not
 * defined, and ALL (0) matches FlashBean.isNews.
 */
package com.evretra.bls.uilib.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NewsType {

    /** 全部*/
    int ALL = 0;

    /**采集-经济数据*/
    int ECONOMIC_NEWS = 1;
    /**采集-交易速析*/
    int TRANSACTION_ANALYSIS = 2;
    /**采集-快讯*/
    int FLASH_NEWS = 3;

    /**机构观点*/
    int INST_PERSPECTIVE = 5;
}
