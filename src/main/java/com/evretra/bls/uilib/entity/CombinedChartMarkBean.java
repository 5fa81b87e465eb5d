/*
 * Holds what a chart mark box shows, a title plus rows made by pairing platform[i] with active[i].
 * Three constructors chain to the first, and each of the other two adds either a variety or a
 * second date with a line type.
 */
package com.evretra.bls.uilib.entity;

/**
 * 图表标记框的数据: 标题 (日期), 每行的名称 (platform) 与数值 (active) 一一对应.
 */
public class CombinedChartMarkBean {
    /**
     * 标记框标题
     */
    private String date;
    /**
     * 品种
     */
    private String variety;
    /**
     * 各行名称
     */
    private String[] platform;
    /**
     * 各行数值
     */
    private String[] active;
    /**
     * 线型, 2 时标题用 date, 横轴用 date2
     */
    public int lineType;
    /**
     * 横轴上的日期
     */
    public String date2;

    /**
     * The arrays are stored without copying, so later changes by the caller show up here. Nothing
     * checks that both arrays have the same length.
     */
    public CombinedChartMarkBean(String date, String[] platform, String[] active) {
        this.date = date;
        this.platform = platform;
        this.active = active;
    }

    public CombinedChartMarkBean(String date, String variety, String[] platform, String[] active) {
        this(date, platform, active);
        this.variety = variety;
    }

    public CombinedChartMarkBean(String date, String date2, int lineType, String[] platform, String[] active) {
        this(date, platform, active);
        this.date2 = date2;
        this.lineType = lineType;
    }

    public String getDate() {
        return date;
    }

    public String getVariety() {
        return variety;
    }

    public String[] getPlatform() {
        return platform;
    }

    public String[] getActive() {
        return active;
    }
}
