/*
 * Lists calendar item kinds as int codes 0 to 3; source retention keeps the annotation out of
 * runtime reflection.
 */
package com.evretra.bls.news.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CalendaTypeDefine {
    /**
     * 0 资讯
     */
    int NEWS = 0;
    /**
     * 1 日历数据
     */
    int DATAS = 1;
    /**
     * 2 事件
     */
    int EVENT = 2;
    /**
     * 3 假日
     */
    int HOLIDAY = 3;
}
