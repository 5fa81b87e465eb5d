/*
 * Measures how many lines each video title wraps to and gives each VideoBean a title line count in
 * a new VideoItemBean. Items are paired by index, 0 with 1 and 2 with 3, and both items of a pair
 * get the larger of their two counts. Each count comes from getTvLineCount and is capped at two.
 */
package com.evretra.bls.video;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;

import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.entity.VideoItemBean;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TextLinesUtils {

    public static List<VideoItemBean> getMainItemLines(Context c, List<VideoBean> videoBeans) {

        List<VideoItemBean> videoItemBeanList = new ArrayList<>();

        List<Integer> lineCounts = new ArrayList<>();

        // Every title is measured at the same 166dp width and 16sp text size, so the counts
        // compare like for like across the list.
        int tvWidth = ScreenUtil.dp2px(166);
        for (VideoBean videoBean : videoBeans) {
            lineCounts.add(getTvLineCount(c, videoBean.getVideoName(), tvWidth, ScreenUtil.sp2px(16)));
        }

        for (int i = 0; i < videoBeans.size(); i++) {

            VideoItemBean videoItemBean = new VideoItemBean(videoBeans.get(i));

            /////////////////假设这是一对视频///////////////////////
            if (i % 2 == 0) {
                //            0  1
                // 1行 2行     2  2
                // 2行 1行     1  2
                if (i + 1 < lineCounts.size()) {


                    int frontI = lineCounts.get(i);

                    int backI = lineCounts.get(i + 1);

                    Integer max = frontI > backI ? frontI : backI;

                    videoItemBean.setTitleLines(max);

                } else {
                    // A trailing item with no partner keeps its own count; with five items, item 4
                    // takes only its own value.
                    videoItemBean.setTitleLines(lineCounts.get(i));
                }
            }


            //第二个往前挑行数大的做 自己的title行数
            if (i % 2 == 1) {
                // An odd index always has a partner at i - 1, so this lookup stays in range. It
                // yields the same maximum as its even partner, so counts of 2 and 1 give both
                // items 2.
                Integer integer = lineCounts.get(i) > lineCounts.get(i - 1) ? lineCounts.get(i) : lineCounts.get(i - 1);
                videoItemBean.setTitleLines(integer);
            }

            videoItemBeanList.add(videoItemBean);
        }
        return videoItemBeanList;
    }


    /**
     * Lays str out with a StaticLayout at needWidth pixels and the given text size, and returns
     * its line count capped at 2. A null string, or a missing window service, gives 0.
     */
    private static int getTvLineCount(Context c, String str, int needWidth, float sizeSp) {

        if (str == null) {
            return 0;
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(sizeSp);

        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }


        int screenWidth = needWidth;

        StaticLayout staticLayout = new StaticLayout(str, textPaint, screenWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false);

        int lineCount = staticLayout.getLineCount();

        if (lineCount > 2) {
            lineCount = 2;
        }

        return lineCount;

    }
}
