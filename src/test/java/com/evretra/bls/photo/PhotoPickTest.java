/*
 * Drives the avatar and feedback image flows with Robolectric, feeding each screen a result as the
 * picker, camera or crop screen would return it. Before each test, the image permissions are
 * granted. The helpers put a solid-coloured PNG into Robolectric's media store, and its URI
 * becomes the picked data. For the avatar tests, the crop screen is built from the intent the page
 * started. Its result is passed back to the page, and the test then polls LoginUtil until the head
 * image turns into an uploaded URL. The camera test also downloads the avatar and compares its
 * colour with the colour that was written.
 */
package com.evretra.bls.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.R;
import com.evretra.bls.mine.personaldetail.headpreview.view.HeadPreviewActivity;
import com.evretra.bls.mine.personaldetail.main.view.PersonalDetailActivity;
import com.evretra.bls.uilib.imagescrop.view.ImageCropActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The image picker: photos picked from the phone (its media store) or taken with its camera become the avatar (cropped square, uploaded) or feedback images (previewed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickTest {

    /**
     * Both the newer READ_MEDIA_IMAGES permission and the older storage permissions are granted,
     * so the pickers find their permission whichever API level Robolectric runs.
     */
    @Before
    public void phoneAllowsTheAppItsImages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void pickedImageBecomesTheAvatar() throws Exception {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity page = Robolectric.buildActivity(PersonalDetailActivity.class).setup().get();
        page.findViewById(R.id.ll_edit_head).performClick();
        // Clicking the head row only queues an intent, so the test takes it from the shadow
        // application and checks that it is a GET_CONTENT album request.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // receiveResult delivers the media store URI to the page as if the album had returned it,
        // and the page reads the PNG that phonePhoto wrote behind that URI.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(phonePhoto("IMG_0041.png")));
        // Polls for up to 10 of Screens.waitFor's units, and the failure message shows the head
        // image value at the moment of the check.
        assertTrue("avatar never set: " + LoginUtil.getHeadImage(), Screens.waitFor(() -> LoginUtil.getHeadImage().contains("/files/"), 10));
    }

    /** The chat profile's avatar from the album: the crop screen (ImageCropActivity) opens on it, its square is uploaded and loads from the server. */
    @Test
    public void croppedAlbumImageBecomesTheChatAvatar() throws Exception {
        Screens.signIn("ben@example.com", "vip-pass");
        SimpleRouter.getInstance().startActivity("PERSONAL_INFO_ACTIVITY", new Bundle());
        Activity page = Screens.openStarted();
        Screens.tap(page.findViewById(R.id.layoutHead));
        ArrayList<View> album = new ArrayList<>();
        // The album choice is looked up by its string resource inside the latest dialog's views,
        // so the test taps whatever row shows that text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album,
                page.getString(R.string.fxchat_login_edit_user_info_select_from_album), View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(album.get(0));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(phonePhoto("IMG_0044.png")));
        // The crop activity starts asynchronously after the picked image is processed, so the test
        // waits until an intent is queued before taking it.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        Intent cropping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric does not launch the queued intent, so the crop screen is built from it by
        // hand and its result is carried back to the page below.
        ImageCropActivity crop = Screens.open(ImageCropActivity.class, cropping);
        Screens.tap(crop.findViewById(R.id.tv_ok));
        assertTrue(Screens.waitFor(crop::isFinishing, 5));
        // The crop screen's own result code and intent are passed through unchanged, which lets
        // the page handle the cropped square just as it would on a device.
        shadowOf(page).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue("avatar never set: " + LoginUtil.getHeadImage(),
                Screens.waitFor(() -> LoginUtil.getHeadImage().startsWith("http://127.0.0.1:"), 10));
    }

    /** The avatar from the camera (avatar preview, "more"): the photo the camera writes is cropped, uploaded and becomes the avatar. */
    @Test
    public void cameraPhotoBecomesTheAvatar() throws Exception {
        Screens.signIn("ben@example.com", "vip-pass");
        // The camera permission and a resolvable ACTION_IMAGE_CAPTURE activity are both set up
        // first, because without a handler for the intent the page would have no camera to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "phone.camera";
        camera.activityInfo.name = "Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The old avatar is kept so the final wait can tell a new upload apart from an avatar that
        // was already a server URL.
        String before = LoginUtil.getHeadImage();
        Activity page = Screens.open(HeadPreviewActivity.class, new Intent().putExtra("action_tag", ""));
        Screens.tap(page.findViewById(R.id.ll_more));
        Screens.idle(500);
        ArrayList<View> takePhoto = new ArrayList<>();
        // The camera choice is the first entry of the mine_select_type array, found among the
        // dialog's views by that text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(takePhoto,
                page.getResources().getStringArray(R.array.mine_select_type)[0], View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(takePhoto.get(0));
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The capture intent carries the EXTRA_OUTPUT URI where the page expects the photo, so the
        // test writes the PNG there before it reports RESULT_OK with an empty intent.
        writePng(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent cropping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageCropActivity crop = Screens.open(ImageCropActivity.class, cropping);
        Screens.tap(crop.findViewById(R.id.tv_ok));
        assertTrue(Screens.waitFor(crop::isFinishing, 5));
        shadowOf(page).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue("avatar never set: " + LoginUtil.getHeadImage(),
                Screens.waitFor(() -> LoginUtil.getHeadImage().startsWith("http://127.0.0.1:") && !LoginUtil.getHeadImage().equals(before), 10));
        // The server has the photo taken (writePng's colour).
        Bitmap avatar = BitmapFactory.decodeStream(new URL(LoginUtil.getHeadImage()).openStream());
        // The middle pixel lies inside any centred square crop of the 640x480 image, so it should
        // still hold the colour that writePng filled in.
        int middle = avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        // Sums the per-channel distance from (40, 110, 200) so that small shifts from compression
        // or scaling are allowed. For example, a pixel of (44, 108, 205) gives 4 + 2 + 5 = 11,
        // which passes, while 12 or more fails.
        assertTrue(Integer.toHexString(middle), Math.abs(Color.red(middle) - 40) + Math.abs(Color.green(middle) - 110) + Math.abs(Color.blue(middle) - 200) < 12);
    }

    @Test
    public void feedbackShowsAndPreviewsThePickedImages() throws Exception {
        SimpleRouter.getInstance().startActivity("MINE_FEEDBACK_ACTIVITY", new Bundle());
        Activity page = Screens.openStarted();
        RecyclerView images = page.findViewById(R.id.rv_feedback_images);
        images.getChildAt(0).performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The feedback picker must ask for multiple images, because two are returned below in a
        // ClipData rather than as the intent's data.
        assertTrue(album.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The first URI goes into the ClipData's constructor and the second is added as an item,
        // giving the page two entries to walk.
        ClipData two = ClipData.newRawUri("", phonePhoto("IMG_0042.png"));
        two.addItem(new ClipData.Item(phonePhoto("IMG_0043.png")));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, picked);
        Screens.idle(3000);
        // Two images and the add cell; tapping the first opens the full-screen preview of both.
        assertEquals(3, images.getAdapter().getItemCount());
        images.getChildAt(0).performClick();
        Screens.idle(3000);
        ViewPager preview = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, preview.getAdapter().getCount());
    }

    /** A photo on the phone: listed in its media store (Robolectric's media provider), written where the store keeps it. */
    private static Uri phonePhoto(String name) throws Exception {
        // The display name and MIME type are enough for Robolectric's media provider to create the
        // row, and insert returns the row's URI.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        writePng(uri);
        return uri;
    }

    /**
     * Writes a 640x480 PNG in one solid colour to the file that the media store row names, so any
     * reader of the URI gets a real decodable image.
     */
    private static void writePng(Uri uri) throws Exception {
        File photo;
        // The DATA column holds the row's file path, and the first row is read without checking
        // moveToFirst, so a URI with no row makes c.getString throw.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            photo = new File(c.getString(0));
        }
        // The store's directory may not exist yet in the test sandbox, so the parent directories
        // are created before the file is opened.
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            // This colour is the one cameraPhotoBecomesTheAvatar looks for in the uploaded avatar.
            image.eraseColor(Color.rgb(40, 110, 200));
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
