package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.utils.EventBusUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** QR codes shown (mine, a group's) and scanned from an album picture (ZXing decodes it, as the camera's frames). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    /** The user lets the scanner use the camera (a device: its frames never come, the album picture stands in). */
    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Chat tab → address book → new friends → search contacts → my QR code: the server's code; scanning it opens my (Flutter) home. */
    @Test
    public void myQrCodeIsTheServersAndScanningItOpensMyHome() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        Activity home = home();
        EventBusUtil.post(new HomeTabChangeEvent(21));
        // The address book's button, in reach on the chat tab (a first start's guide over home takes taps: the app's click stands in).
        android.view.View addressBook = NewsScreens.fragmentView(home, SessionFragment.class).findViewById(R.id.tv_address_book);
        Finger.reach(addressBook);
        Screens.tap(addressBook);
        RecyclerView book = Screens.openStarted().findViewById(R.id.rv_friends);
        Screens.waitFor(() -> book.getChildCount() > 0);
        Finger.tap(book.getChildAt(0).findViewById(R.id.cl_new_friend));
        Finger.tap(Screens.openStarted().findViewById(R.id.tv_right));
        Activity search = Screens.openStarted();
        Finger.tap(search.findViewById(R.id.include_init).findViewById(R.id.iv_qr_code));
        String shown = shownCode(Screens.openStarted());
        assertTrue(shown, shown.startsWith(StartWithServer.server.baseUrl() + "/qr?hxqr="));

        Finger.tap(search.findViewById(R.id.include_init).findViewById(R.id.iv_scan));
        Activity scan = Screens.openStarted();
        pickFromAlbum(scan, shown);
        Intent flutter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/mine/PersonalHomePage", flutter.getStringExtra("url"));
        assertEquals(810001L, ((Map<?, ?>) flutter.getSerializableExtra("url_param")).get("userId"));
    }

    /** The group info page (Dart) opens GROUP_QR_CODE_ACTIVITY; the code it shows, as a link (deep link 70), opens the group. */
    @Test
    public void groupQrCodeLinkOpensTheGroup() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        Activity home = home();
        Bundle group = new Bundle();
        group.putString("chat_group_id", "4001");
        group.putString("chat_group_nick_name", "Gold watchers");
        SimpleRouter.getInstance().startActivity("GROUP_QR_CODE_ACTIVITY", group);
        String shown = shownCode(Screens.openStarted());
        Uri link = Uri.parse("com.tulong.bailunclub://h5?type=70&hxqr=" + Uri.parse(shown).getQueryParameter("hxqr"));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, new Intent(Intent.ACTION_VIEW, link));
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent flutter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/common/GroupInformationPage", flutter.getStringExtra("url"));
        assertEquals("4001", ((Map<?, ?>) flutter.getSerializableExtra("url_param")).get("groupId"));
    }

    /** A desktop's login code scanned → LoginByScanActivity → "log in" is confirmed by the server and the screen closes. */
    @Test
    public void desktopLoginCodeIsConfirmed() throws Exception {
        Activity login = scanLoginCode("d7c4e1a9");
        assertEquals(login.getString(R.string.mine_qrcode_login_desktop), ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        Finger.reach(login.findViewById(R.id.tv_title));
        Finger.tap(login.findViewById(R.id.tv_login));
        Screens.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    /** An expired login code: the server refuses the confirmation, the screen says so and offers a new scan. */
    @Test
    public void expiredLoginCodeShowsTheFailure() throws Exception {
        Activity login = scanLoginCode("d0a3kx11");
        Finger.tap(login.findViewById(R.id.tv_login));
        TextView title = login.findViewById(R.id.tv_title);
        Screens.waitFor(() -> title.getText().toString().equals(login.getString(R.string.mine_qrcode_login_failure)));
        assertEquals(login.getString(R.string.mine_qrcode_login_failure), title.getText().toString());
        assertFalse(login.isFinishing());
        // The failure and the new scan, where a user reads and taps them.
        Finger.reach(title);
        Finger.reach(login.findViewById(R.id.tv_login));
    }

    private static Activity scanLoginCode(String secret) throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        home();
        SimpleRouter.getInstance().startActivity("SEARCH_CONTACT_HOME_ACTIVITY", null);
        Finger.tap(Screens.openStarted().findViewById(R.id.include_init).findViewById(R.id.iv_scan));
        pickFromAlbum(Screens.openStarted(), "https://desk.example.com/scan?secret=" + secret + "&type=2");
        return Screens.openStarted();
    }

    /** HomeActivity as the launcher opens it, with the screen it opens by itself at a first start (the tab setting) set aside. */
    private static Activity home() {
        Activity home = NewsScreens.openHome();
        Screens.leaveFirstRunScreens();
        return home;
    }

    /** Waits for the QR code the screen shows and decodes it. */
    private static String shownCode(Activity screen) throws Exception {
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        Screens.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Finger.whole(qr);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** The album the scanner opens hands back a picture of a QR code of {@code text}. */
    private static void pickFromAlbum(Activity scan, String text) throws Exception {
        Finger.tap(scan.findViewById(R.id.iv_album));
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File f = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the album (the system's picker)
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 30);
    }
}
