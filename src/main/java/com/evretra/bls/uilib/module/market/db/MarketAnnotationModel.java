/*
 * Stores one chart drawing as a row of the MarketAnnotationModel table. marketId and historyType
 * say which symbol and period it belongs to, annotationType gives its kind, color and content give
 * how it looks, and the two points (x1, y1) and (x2, y2) give where it lies. Rows are keyed by a
 * generated id, so several drawings on the same chart are separate rows.
 */
package com.evretra.bls.uilib.module.market.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A drawing the user put on a chart (text, horizontal, vertical or oblique line) for one symbol and period.
 */
@Table(name = "MarketAnnotationModel")
public class MarketAnnotationModel {

    /**
     * Generated on insert, so a drawing must be saved before its id can tell it apart from the
     * others.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "marketId")
    private String marketId;
    @Column(name = "historyType")
    private int historyType;
    @Column(name = "annotationType")
    private int annotationType;
    @Column(name = "color")
    private int color;
    @Column(name = "content")
    private String content;
    /**
     * The x values are long and the y values double: the x axis is stored as whole numbers, and a
     * y such as 1.0825 keeps its decimals.
     */
    @Column(name = "x1")
    private long x1;
    @Column(name = "x2")
    private long x2;
    @Column(name = "y1")
    private double y1;
    @Column(name = "y2")
    private double y2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public int getHistoryType() {
        return historyType;
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
    }

    public int getAnnotationType() {
        return annotationType;
    }

    public void setAnnotationType(int annotationType) {
        this.annotationType = annotationType;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getX1() {
        return x1;
    }

    public void setX1(long x1) {
        this.x1 = x1;
    }

    public long getX2() {
        return x2;
    }

    public void setX2(long x2) {
        this.x2 = x2;
    }

    public double getY1() {
        return y1;
    }

    public void setY1(double y1) {
        this.y1 = y1;
    }

    public double getY2() {
        return y2;
    }

    public void setY2(double y2) {
        this.y2 = y2;
    }

}
