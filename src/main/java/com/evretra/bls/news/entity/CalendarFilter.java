package com.evretra.bls.news.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The economic calendar filter the user chose (stored as JSON by news NewsSpUtil): country areas,
 * categories and attributes by id, the status filter (0 all, 1 published only, 2 pending only) and
 * whether only important items are shown.
 */
public class CalendarFilter {

    private List<Integer> areas = new ArrayList<>();
    private List<Integer> category = new ArrayList<>();
    private List<Integer> attribute = new ArrayList<>();
    private int status;
    private boolean onlyImport;

    public CalendarFilter(boolean onlyImport) {
        this.onlyImport = onlyImport;
    }

    public List<Integer> getAreas() {
        return areas;
    }

    public void setAreas(List<Integer> areas) {
        this.areas = areas;
    }

    public List<Integer> getCategory() {
        return category;
    }

    public void setCategory(List<Integer> category) {
        this.category = category;
    }

    public List<Integer> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<Integer> attribute) {
        this.attribute = attribute;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOnlyImport() {
        return onlyImport;
    }

    public void setOnlyImport(boolean onlyImport) {
        this.onlyImport = onlyImport;
    }
}
