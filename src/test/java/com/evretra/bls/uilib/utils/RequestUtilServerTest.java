/*
 * Sends a request through the same chain the app's models use and waits for the parsed answer. The
 * URL comes from CurLocales' API table and must point at the test server. RequestUtil sends it
 * with its headers, and the test pumps the main looper until the callback fills the one-slot
 * array. Both success and error paths fill the slot, and the asserts then check the subcode and
 * the totalCount of the body.
 */
package com.evretra.bls.uilib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.xutils.http.HttpRequestParam;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request as the app's models make it: CurLocales' API path, RequestUtil's headers, HttpRequestParam over xUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class RequestUtilServerTest {

    @Test
    public void aModelsRequestReachesTheReplacementServerThroughTheHostSettingAndComesBackParsed() throws Exception {
        String url = CurLocales.instance().API.Market.getStocksByType;
        assertTrue(url, url.startsWith(StartWithServer.server.baseUrl()));
        HttpRequestParam param = new HttpRequestParam(url, 2);
        param.addQuery("type", "forex");
        // A one-element array lets the anonymous callback write a result that the test method can
        // read after the callback returns.
        ReturnModel[] answer = new ReturnModel[1];
        RequestUtil.httpRequest(param, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                answer[0] = returnModel;
            }

            @Override
            public void onError(boolean isServerError, int errCode, String errMsg) {
                // An error is turned into a ReturnModel whose subcode holds the code and the
                // message, so the subcode assert below prints them in place of a bare null.
                answer[0] = new ReturnModel();
                answer[0].setSubCode(errCode + " " + errMsg);
            }
        });
        // The wait is capped at ten seconds of wall-clock time, since the HTTP call runs off the
        // main thread and its callback only runs when the main looper is idled.
        long end = System.currentTimeMillis() + 10_000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer", answer[0]);
        assertEquals("1000000", answer[0].getSubCode());
        JsonObject page = JsonParser.parseString(answer[0].getBodyMessage()).getAsJsonObject();
        // The body is parsed as JSON, and totalCount must be 2 for the forex query sent above.
        assertEquals(2, page.get("totalCount").getAsInt());
    }
}
