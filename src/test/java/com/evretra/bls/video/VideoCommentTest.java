/*
 * Posts a top-level comment and a reply on a video's comments tab as a signed-in user, then checks
 * the result in the comment adapter's data rather than in laid-out rows. commentsOf opens a video
 * by id, waits for its title and turns the pager to the comments page. The comments and replies
 * helpers flatten the adapter's beans into '|'-joined strings. Those strings serve both as wait
 * conditions and as assertion messages, so a failure prints what the thread held. closeScreens
 * runs after each test so the next one opens its screens from scratch.
 */
package com.evretra.bls.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.view.VideoCommentAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A signed-in user comments on a video and replies to a comment from its comments tab; the server keeps both and the thread shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VideoCommentTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void commentIsPostedAndShownInTheThread() {
        Screens.signIn("ben@example.com", "vip-pass");
        View root = commentsOf("903", "Moving averages in practice");
        Finger.tap(root.findViewById(R.id.ll_bottom_comment));
        // The pause lets the input box appear before its text is set directly, without typing.
        Screens.idle(3000);
        ((EditText) root.findViewById(R.id.et_input)).setText("The 200-day one works for me.");
        Finger.tap(root.findViewById(R.id.bt_sure));
        // The wait only stops polling; the assert that follows is what fails, with the joined
        // comment list as its message.
        Screens.waitFor(() -> comments(root).contains("The 200-day one works for me."));
        assertTrue(comments(root), comments(root).contains("The 200-day one works for me."));
    }

    @Test
    public void replyIsPostedUnderTheComment() {
        Screens.signIn("ben@example.com", "vip-pass");
        View root = commentsOf("901", "What moves gold");
        // Waiting for a known comment ensures the adapter holds data, so position 1 is a comment
        // row before the holder is built.
        Screens.waitFor(() -> comments(root).contains("Clear and short, thanks."));
        // Taps Ana's comment, the first row under the thread's header (built as the list builds it; the test window lays out no rows).
        RecyclerView list = ((BlsDataListView) root.findViewById(R.id.data_list_comment)).getRecyclerView();
        VideoCommentAdapter adapter = NewsScreens.adapter(root, VideoCommentAdapter.class);
        // The view type is read from position 1 so the holder matches what the adapter would show
        // there. Binding then fills it with that comment.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        // After this tap the same et_input and bt_sure as for a top-level comment are used;
        // success is then looked for among replies, not comments.
        Screens.tap(row.itemView.findViewById(R.id.cl_top_contain));
        Screens.idle(3000);
        ((EditText) root.findViewById(R.id.et_input)).setText("Agreed, short is good.");
        Screens.tap(root.findViewById(R.id.bt_sure));
        Screens.waitFor(() -> replies(root).contains("Agreed, short is good."));
        assertTrue(replies(root), replies(root).contains("Agreed, short is good."));
    }

    /**
     * Only replies nested under top-level comments are collected, and comments with a null reply
     * list are skipped. A missing adapter yields an empty string, so waits keep polling.
     */
    private static String replies(View root) {
        VideoCommentAdapter a = NewsScreens.adapter(root, VideoCommentAdapter.class);
        StringBuilder rows = new StringBuilder();
        if (a != null) for (CommentBean c : a.getDatas()) if (c.getReplyList() != null) for (ReplayBean r : c.getReplyList()) rows.append(r.getComment()).append('|');
        return rows.toString();
    }

    /** The comments tab of a video's page, swiped to from its summary. */
    private static View commentsOf(String id, String title) {
        PageJumpUtil.startVideoDetail(id);
        Activity video = Screens.openStarted();
        View root = video.getWindow().getDecorView();
        // The title showing is taken as the sign that the detail has loaded before the pager is
        // touched.
        Screens.waitForText(root, title);
        ((ViewPager2) video.findViewById(R.id.view_page_type)).setCurrentItem(1);
        // The idle gives the comments page time to attach its adapter before the caller reads it.
        Screens.idle(3000);
        return root;
    }


    /**
     * Only top-level comment texts are joined; replies are left out, unlike in replies.
     */
    private static String comments(View root) {
        VideoCommentAdapter a = NewsScreens.adapter(root, VideoCommentAdapter.class);
        StringBuilder rows = new StringBuilder();
        if (a != null) for (CommentBean c : a.getDatas()) rows.append(c.getComment()).append('|');
        return rows.toString();
    }
}
