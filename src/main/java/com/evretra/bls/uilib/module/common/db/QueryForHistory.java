/*
 * One row of the QueryForHistory table: a search text with its kind (type), keyed by an id the
 * database generates.
 */
package com.evretra.bls.uilib.module.common.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A search history entry; type 1 is the user's own search, 2 a hot keyword.
 */
@Table(name = "QueryForHistory")
public class QueryForHistory {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "type")
    private int type;
    @Column(name = "searchContent")
    private String searchContent;

    /**
     * The empty constructor lets the database library build the object when it reads a row back.
     */
    public QueryForHistory() {
    }

    /**
     * id stays at 0 here and is set by the database when the entry is saved.
     */
    public QueryForHistory(int type, String searchContent) {
        this.type = type;
        this.searchContent = searchContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

}
