/*
 * Opens an announcement detail by its id, waits for its file list, taps the first file and checks
 * that PdfPreviewActivity got the server's file URL and wrote the downloaded bytes to external
 * cache. The saved file's name is the MD5 of the whole URL followed by the file name, so the test
 * builds the same name to find it. The After method closes every screen the test opened.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.web.PdfPreviewActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.utils.BLEncryptUtils;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An announcement's PDF file (its contentUrlList) opens in PdfPreviewActivity, which downloads it from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PdfPageTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void announcementFileOpensAndDownloadsThePdf() throws Exception {
        PageJumpUtil.startAnnounceDetail("a3001"); // as a row of the stock's announcement list does
        Activity detail = Screens.openStarted();
        Screens.waitForText(detail, "Northridge Energy prices its IPO");
        RecyclerView files = detail.findViewById(com.evretra.bls.market.R.id.rv_announce_file);
        // The file rows come from a server request, so they appear only after the detail has
        // loaded.
        assertTrue("no file row", Screens.waitFor(() -> files.getChildCount() > 0, 10));
        Screens.tap(files.getChildAt(0));
        Activity pdf = Screens.openStarted();
        assertEquals(PdfPreviewActivity.class, pdf.getClass());
        String url = pdf.getIntent().getStringExtra("url");
        // The URL is built from the running server's base URL, so the check holds on whatever port
        // it uses.
        assertEquals(StartWithServer.server.baseUrl() + "/files/nrgx-prospectus.pdf", url);
        // The name is the MD5 hex of the full URL with the file name appended; a different URL
        // gives a different cache file.
        File saved = new File(pdf.getExternalCacheDir(), BLEncryptUtils.getMD5(url) + "nrgx-prospectus.pdf");
        // The file is taken as downloaded once it holds more than 100 bytes.
        assertTrue("not downloaded", Screens.waitFor(() -> saved.length() > 100, 10));
        // ISO-8859-1 maps every byte to one char, so binary PDF bytes read without decoding errors
        // and the header and plain-text title can be searched.
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF-") && text.contains("Northridge Energy Holdings - IPO prospectus summary"));
    }
}
