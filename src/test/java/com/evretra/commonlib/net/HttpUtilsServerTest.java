/*
 * Sends real requests through HttpRequestParam and HttpUtils to a StubServer on a local port,
 * under a plain Robolectric Application. One server is started for the whole class and stopped
 * after its last test. The app helpers and xUtils are initialised before each test. request turns
 * the asynchronous callback into a blocking call by running the main looper until an answer, an
 * error or ten seconds pass.
 */
package com.evretra.commonlib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;
import stubserver.StubServer;

/** The app's request path (HttpRequestParam over xUtils, HttpUtils' envelope parsing) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsServerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port, which baseUrl then includes.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initApp() {
        Application app = RuntimeEnvironment.getApplication();
        BLAndroidUtils.init(app);
        // Both are initialised before each test, ahead of any request it sends.
        x.Ext.init(app);
    }

    @Test
    public void listRequestIsAnsweredFromItsQueryAndParsed() throws Exception {
        HttpRequestParam param = new HttpRequestParam(server.baseUrl() + "/fastbull-quotes-service/api/getStocksByType", 2);
        // The server chooses the list from the type query, and forex yields the two entries
        // checked below.
        param.addQuery("type", "forex");
        ReturnModel model = request(param);

        assertTrue(model.isSuccess());
        // The body message holds the page as JSON text, parsed here to read its count and ids.
        JsonObject page = JsonParser.parseString(model.getBodyMessage()).getAsJsonObject();
        assertEquals(2, page.get("totalCount").getAsInt());
        List<String> ids = new ArrayList<>();
        for (com.google.gson.JsonElement e : page.getAsJsonArray("pageDatas")) {
            ids.add(e.getAsJsonObject().get("stockId").getAsString());
        }
        assertTrue(ids.contains("EURUSD") && ids.contains("USDJPY"));
    }

    @Test
    public void unknownEndpointComesBackAsAFailedEnvelope() throws Exception {
        ReturnModel model = request(new HttpRequestParam(server.baseUrl() + "/fastbull-quotes-service/api/noSuchList", 2));
        assertFalse(model.isSuccess());
        // An unknown path still arrives through onSuccess as a parsed envelope, not as an error
        // callback. Its failure shows in isSuccess and in the sub code.
        assertEquals("1000404", model.getSubCode());
    }

    private static ReturnModel request(HttpRequestParam param) throws InterruptedException {
        // One-element arrays let the anonymous callback store results that this method reads after
        // the loop.
        ReturnModel[] result = new ReturnModel[1];
        String[] error = new String[1];
        HttpUtils.httpRequest(param, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                result[0] = returnModel;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(boolean isServerErr, int errCode, String errMsg) {
                error[0] = errCode + " " + errMsg;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (result[0] == null && error[0] == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs any callbacks posted to it, and the 20 ms sleep lets the
            // network thread progress between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A timeout or an error callback fails here, with the error's code and message when there
        // is one.
        assertNotNull("no answer: " + error[0], result[0]);
        return result[0];
    }
}
