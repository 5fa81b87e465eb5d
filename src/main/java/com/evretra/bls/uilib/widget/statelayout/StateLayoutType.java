package com.evretra.bls.uilib.widget.statelayout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态类型
 */
@IntDef({StateLayoutType.Content, StateLayoutType.NoNetwork,
        StateLayoutType.EmptyData, StateLayoutType.LoadingData, StateLayoutType.CustomizeData})
@Retention(RetentionPolicy.SOURCE)
public @interface StateLayoutType {
    /**
     * 代表Content布局 页面内容布局
     */
    int Content = 1;
    /**
     * 代表NoNetwork布局
     */
    int NoNetwork = 2;
    /**
     * 代表EmptyData布局 空数据布局
     */
    int EmptyData = 3;
    /**
     * 加载中
     */
    int LoadingData = 4;
    /**
     * 自定义
     */
    int CustomizeData = 5;
}
