package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.personal.home.view.editcomment.view.EditCommentFragment;
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.view.CommentFragment;
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.DataSummaryView;
import com.evretra.bls.chat.personal.tradingaccount.view.TradingAccountFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.expression.view.BlExpressionFragment;
import com.galvenia.stl_chat_plugin.StlChatPlugin;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A trader's account on the user's home (PERSONAL_HOME_ACTIVITY): its figures, its comments and a rating; commenting needs the sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the signed-out case first: the IM sign-in's statics outlive a test
public class TraderAccountTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theAccountShowsTheServersFiguresAndCommentsAndARatingStays() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        Activity home = bensHome();
        // Ben's account: deposit 10,000, withdrawal 1,500, closed tickets +2,235, one open ticket -124.50.
        TextView balance = home.findViewById(R.id.tvBalanceValue);
        Screens.waitFor(() -> balance.getText().toString().contains("10,735.00"));
        assertEquals("10,735.00", balance.getText().toString());
        assertEquals("10,610.50", ((TextView) home.findViewById(R.id.tvNetValueValue)).getText().toString());
        // On the phone: each figure on its title's row.
        Finger.beside(home.findViewById(R.id.tvBalance), balance);
        Finger.beside(home.findViewById(R.id.tvNetValue), home.findViewById(R.id.tvNetValueValue));
        // The data statistics tab: the balance chart's title beside its figures' menu, and the distribution's title beside its type picker.
        View chart = home.findViewById(R.id.v_balance), distribution = home.findViewById(R.id.vDisTrading);
        Finger.beside(chart.findViewById(R.id.tv_title), chart.findViewById(R.id.tv_menu));
        Finger.beside(distribution.findViewById(R.id.tv_title), distribution.findViewById(R.id.tv_variety_type_name));
        // Its summary: a win rate of 2 wins in 3 closed tickets, and a footnote that names the highest return rate shown.
        View summary = Screens.find(home.getWindow().getDecorView(), DataSummaryView.class);
        String figures = Screens.waitForText(summary, "Return rates");
        assertTrue(figures, figures.startsWith("Win rate(%)|66.67%|"));
        assertEquals("Return rates are shown up to 1000000.00%", ((TextView) summary.findViewById(R.id.tvTips)).getText().toString());

        RecyclerView comments = commentTab(home);
        String rows = Screens.rowTexts(comments).toString();
        assertTrue(rows, rows.contains("Clara (expert)") && rows.contains("Clean entries on gold, patient exits."));
        RecyclerView.ViewHolder header = comments.findViewHolderForAdapterPosition(0);
        // A finger's tap on "general", which the page's tap interceptor passes on to the rating under it.
        Finger.tap(header.itemView.findViewById(R.id.layoutRating2));
        // The server's counts (its answer's body is a JSON string inside the envelope) now hold Ana's "general" rating.
        String stars = "/comment/getAccountStar?accountId=7200021", general = "twoStarCnt\\\":1";
        Screens.waitFor(() -> ChatSignIn.asOther("810001", stars, "{}").contains(general));
        assertTrue(ChatSignIn.asOther("810001", stars, "{}").contains(general));

        // "Write a comment": the sheet lies on its own ground, and a finger on its Send posts the comment the list then shows.
        Finger.tap(home.findViewById(R.id.flBottomComment));
        View sheet = NewsScreens.fragmentView(home, EditCommentFragment.class);
        assertNotNull("the comment sheet lies open on the page", sheet.getBackground());
        // Its add-image and expression buttons show their pictures.
        assertNotNull("add image", ((ImageView) sheet.findViewById(R.id.iv_add_image)).getDrawable());
        assertNotNull("expression", ((ImageView) sheet.findViewById(R.id.iv_expression)).getDrawable());
        EditText input = sheet.findViewById(R.id.et_input);
        input.setText("Patient exits pay.");
        input.setSelection(input.length()); // the cursor after the words, where typing leaves it
        // The expression button opens the panel of the app's six emoji (assets/emoji/fx_emoji.xml); a finger on the first puts its key in the text.
        Finger.tap(sheet.findViewById(R.id.iv_expression));
        RecyclerView emoji = Screens.find(NewsScreens.fragmentView(home, BlExpressionFragment.class).findViewById(R.id.vp_emoji), RecyclerView.class);
        Screens.waitFor(() -> emoji.getChildCount() == 6);
        ImageView smile = emoji.getChildAt(0).findViewById(R.id.iv_item);
        assertNotNull("the first emoji's picture", ((BitmapDrawable) smile.getDrawable()).getBitmap());
        Finger.tap(smile);
        assertEquals("Patient exits pay.[fx_smile]", input.getText().toString());
        Finger.tap(sheet.findViewById(R.id.bt_sure));
        String posted = "Patient exits pay.[fx_smile]";
        Screens.waitFor(() -> Screens.rowTexts(comments).toString().contains(posted));
        assertTrue(Screens.rowTexts(comments).toString(), Screens.rowTexts(comments).toString().contains(posted));
        // The list draws the emoji's key as its picture.
        int pictures = 0;
        for (int i = 0; i < comments.getChildCount(); i++) {
            TextView content = comments.getChildAt(i).findViewById(R.id.tv_comment_content);
            if (content != null && posted.contentEquals(content.getText())) pictures = ((Spanned) content.getText()).getSpans(0, posted.length(), ImageSpan.class).length;
        }
        assertEquals("pictures in the posted comment", 1, pictures);
    }

    /** Signed out, the comment box under the comments opens the login screen. */
    @Test
    public void commentSignedOutOpensTheLogin() throws Exception {
        imStarted();
        Activity home = bensHome();
        commentTab(home);
        View box = home.findViewById(R.id.flBottomComment);
        Screens.waitFor(box::isShown);
        Finger.tap(box);
        assertEquals("LoginActivity", Screens.openStarted().getClass().getSimpleName());
    }

    /** The app's Dart side (not in the tree) starts the IM SDK at the app's start, signed in or not; ChatSignIn's imInit, without the sign-in. */
    private static void imStarted() {
        DartExecutor dart = BlsFlutter.getFlutterBoostEngine().getDartExecutor();
        new StlChatPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), dart));
        Map<String, Object> init = new HashMap<>();
        init.put("appKey", "im-app");
        init.put("host", StartWithServer.server.baseUrl());
        init.put("naviServer", "ws://127.0.0.1:" + StartWithServer.server.port() + "/im");
        init.put("fileServer", StartWithServer.server.baseUrl());
        init.put("enableFCMPush", false);
        init.put("enableHWPush", false);
        init.put("enableLog", false);
        new MethodChannel(dart, "stl_chat_method_Channel").invokeMethod("imInit", init);
    }

    private static Activity bensHome() {
        NewsScreens.openHome();
        PageJumpUtil.openPersonalHomeActivity(new OpenPersonalHomeParamBean(810002L, null, null, null, false, null, null, null, false, null));
        return Screens.openStarted();
    }

    /** A finger on the account's "Comments" tab title (the third); waits for the server's comments. */
    private static RecyclerView commentTab(Activity home) {
        View account = NewsScreens.fragmentView(home, TradingAccountFragment.class);
        ViewPager2 pages = account.findViewById(R.id.vp_content);
        Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3);
        TraderOrdersTest.tapTab(home, account, R.string.fx_niu_comment);
        RecyclerView list = NewsScreens.fragmentView(home, CommentFragment.class).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Clean entries"));
        return list;
    }
}
