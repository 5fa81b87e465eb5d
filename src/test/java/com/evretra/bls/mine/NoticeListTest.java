/*
 * Checks the notice pages that PageJumpUtil.startMessageDetail opens against the server's data:
 * system notices for a signed-in user, interaction notices produced by a reply the test posts
 * first, and the redirect to login when signed out. Replies go through ImpVideoCommentModel
 * directly, with a dynamic-proxy presenter that records the name of each callback it receives, so
 * a test can wait for the model's answer and see which callback fired. Lists are read as row texts
 * through Screens.rowTexts after waiting for a non-empty adapter. The interaction tests sign in as
 * Ben to post and then as Ana to look, so that order matters.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.mine.minemessage.minemessagedetail.main.view.MineMessageInteractActivity;
import com.evretra.bls.mine.minemessage.minemessagedetail.main.view.MineMessageSystemActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.VideoCommentMVP;
import com.evretra.bls.video.videodetail.videocomment.model.ImpVideoCommentModel;
import com.evretra.bls.video.videodetail.videocomment.view.VideoCommentAdapter;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The system notices (PageJumpUtil.startMessageDetail, push 0) from the server's getNoticeListByType. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NoticeListTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void signedInUserSeesTheServersNotices() {
        Screens.signIn("ana@example.com", "demo1234");
        MineMessageSystemActivity page = open();
        // list(page) is looked up again in each check, because the fragment holding the list may
        // get its view only after some looping.
        Screens.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getItemCount() > 0, 10);
        List<List<String>> rows = Screens.rowTexts(list(page));
        // data.json: Ana's two notices and the one for everybody, newest first.
        assertTrue(rows.toString(), rows.get(0).contains("Price alert set") && rows.get(0).contains("Gold alert at 2400.00 is on."));
        assertTrue(rows.toString(), rows.get(1).contains("Scheduled maintenance"));
        assertTrue(rows.toString(), rows.get(2).contains("Welcome"));
    }

    /** The interaction notices (push 2, CommentInteractFragment): Ben replies to Ana's video comment, and Ana's notices show it with her comment. */
    @Test
    public void interactionNoticesShowTheReplyToMyComment() {
        Screens.signIn("ben@example.com", "vip-pass");
        // Every presenter method called on the proxy appends its own name, so a lone success
        // leaves exactly "m2pCommentSuccess".
        StringBuilder posted = new StringBuilder();
        // Ben's reply (type 2) to Ana's comment c503, through the video page's comment model.
        new ImpVideoCommentModel((VideoCommentMVP.IPresenter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{VideoCommentMVP.IPresenter.class},
                (p, m, a) -> posted.append(m.getName()))).p2mPostComment(2, "c503", "Short and to the point.", null);
        // Waits for any callback at all; the next line then checks which one, so a failure
        // callback fails with its name.
        Screens.waitFor(() -> posted.length() > 0);
        assertEquals("m2pCommentSuccess", posted.toString());
        // The test switches to Ana because the interaction notice belongs to the user who was
        // replied to.
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMessageDetail(2);
        Activity page = Screens.openStarted();
        assertEquals(MineMessageInteractActivity.class, page.getClass());
        // Here the RecyclerView sits directly under the activity's bls_list, unlike the system
        // page, where it is searched for in fragments.
        RecyclerView list = ((BlsDataListView) page.findViewById(R.id.bls_list)).getRecyclerView();
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10);
        List<List<String>> rows = Screens.rowTexts(list);
        // The first row must hold the replier's name, his reply, the comment he answered and the
        // @-mention of Ana.
        assertTrue(rows.toString(), rows.get(0).containsAll(List.of("Ben", "Short and to the point.", "Clear and short, thanks.", "@Ana")));
    }

    /** A reply to Ana's reply quotes her reply, not the thread's first comment, and the notice's video opens in her language. */
    @Test
    public void replyToMyReplyQuotesItAndOpensTheVideo() {
        Screens.signIn("ben@example.com", "vip-pass");
        StringBuilder posted = new StringBuilder();
        // Ben answers Ana's reply c505 under his own comment c504 (video 902).
        new ImpVideoCommentModel((VideoCommentMVP.IPresenter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{VideoCommentMVP.IPresenter.class},
                (p, m, a) -> posted.append(m.getName()))).p2mPostComment(2, "c505", "Thanks, I will watch them.", null);
        Screens.waitFor(() -> posted.length() > 0);
        // Ana signs in only after Ben's post has been answered, so the reply exists on the server
        // before her notices load.
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMessageDetail(2);
        Activity page = Screens.openStarted();
        RecyclerView list = ((BlsDataListView) page.findViewById(R.id.bls_list)).getRecyclerView();
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10);
        List<String> row = Screens.rowTexts(list).get(0);
        // The row pairs Ben's new reply with the reply of Ana's that it answered, not with the
        // thread's first comment.
        assertTrue(row.toString(), row.containsAll(List.of("Thanks, I will watch them.", "In my experience, yes.")));
        // Row 0 is bound by hand into a fresh view holder, so its click listener exists whether or
        // not the RecyclerView laid the row out.
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // Tapping the row's video container is what opens the video; the activity is taken from
        // the started intents below.
        Screens.tap(holder.itemView.findViewById(R.id.cl_video_contain));
        Activity video = Screens.openStarted();
        Screens.waitForText(video, "Reading support and resistance");
        // The video's thread names Ana as the one Ben answered (not the thread's first author, Ben).
        ((androidx.viewpager2.widget.ViewPager2) video.findViewById(com.evretra.bls.video.R.id.view_page_type)).setCurrentItem(1);
        StringBuilder answered = new StringBuilder();
        Screens.waitFor(() -> {
            // answered is cleared each round, so a retry does not stack names from an earlier
            // scan.
            answered.setLength(0);
            VideoCommentAdapter comments = NewsScreens.adapter(video.getWindow().getDecorView(), VideoCommentAdapter.class);
            // Every reply whose text is Ben's adds the nickname of the user it answered, followed
            // by '|'.
            if (comments != null) for (CommentBean c : comments.getDatas()) if (c.getReplyList() != null) for (ReplayBean b : c.getReplyList())
                if (b.getComment().equals("Thanks, I will watch them.")) answered.append(b.getCommentedUser().getNickName()).append('|');
            return answered.length() > 0;
        });
        // The pattern accepts one or more "Ana|", so the reply may appear more than once in the
        // loaded comments, but every copy must name Ana.
        assertTrue(answered.toString(), answered.toString().matches("(Ana\\|)+"));
    }

    /** The notices need a session: a signed-out user is sent to the login screen instead. */
    @Test
    public void signedOutUserIsSentToLogin() {
        // open still asserts that the notice page was started, and built; the LoginActivity intent
        // the page then starts is read next from the application's queue.
        open();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static MineMessageSystemActivity open() {
        // Kind 0 opens the system notice page; the intent is taken back from Robolectric's queue
        // and built with setup.
        PageJumpUtil.startMessageDetail(0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineMessageSystemActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MineMessageSystemActivity.class, intent).setup().get();
    }

    private static RecyclerView list(MineMessageSystemActivity page) {
        // Searches the page's fragments for a created view holding bls_data_list and returns null
        // until one exists; callers treat null as not ready yet.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.bls_data_list) != null) {
                return ((BlsDataListView) f.getView().findViewById(R.id.bls_data_list)).getRecyclerView();
            }
        }
        return null;
    }
}
