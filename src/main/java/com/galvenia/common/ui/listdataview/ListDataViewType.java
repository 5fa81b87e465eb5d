/*
 * Int constants for the states a list data view can show; with source retention, the annotation is
 * absent from compiled classes.
 */
package com.galvenia.common.ui.listdataview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListDataViewType {
    int Content = 0;//内容
    int Loading = 1;//加载中
    int Empty = 2;//空视图
    int Error = 3;//错误
    int Other = 4;//其他
}
