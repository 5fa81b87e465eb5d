/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A received notice.
 */
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries only extra and user info, written to and read from a UTF-8 JSON body that the parcel
 * also carries; null, empty or malformed bytes give a message with neither set.
 */
public class HasReceivedNotificationMessage extends MessageContent {
    public HasReceivedNotificationMessage() {
    }

    public HasReceivedNotificationMessage(byte[] data) {
        JSONObject json = parse(data);
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected HasReceivedNotificationMessage(Parcel in) {
        this(in.createByteArray());
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<HasReceivedNotificationMessage> CREATOR = new Creator<HasReceivedNotificationMessage>() {
        @Override
        public HasReceivedNotificationMessage createFromParcel(Parcel in) {
            return new HasReceivedNotificationMessage(in);
        }

        @Override
        public HasReceivedNotificationMessage[] newArray(int size) {
            return new HasReceivedNotificationMessage[size];
        }
    };

    private static JSONObject parse(byte[] data) {
        try {
            return data == null || data.length == 0 ? new JSONObject() : new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
