package com.galvenia.common.ui.banner.core.source;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a banner shows, one page each (urls, resource ids or beans: the image loader of the
 * BannerConfig knows how to show them).
 */
public class ImageSource {

    private final List<?> source;

    public ImageSource(List<?> source) {
        this.source = source == null ? new ArrayList<>() : source;
    }

    public List<?> getSource() {
        return source;
    }

    public int getSize() {
        return source.size();
    }

    public boolean isEmpty() {
        return source.isEmpty();
    }
}
