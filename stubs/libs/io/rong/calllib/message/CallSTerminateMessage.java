/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Records how a call ended.
 */
package io.rong.calllib.message;

import android.os.Parcel;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallMediaType mediaType;
    private RongCallCommon.CallDisconnectedReason reason;
    private String direction;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        JSONObject json = parse(data);
        mediaType = enumValue(RongCallCommon.CallMediaType.class, json.optString("mediaType", null));
        reason = enumValue(RongCallCommon.CallDisconnectedReason.class, json.optString("reason", null));
        direction = json.optString("direction", null);
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected CallSTerminateMessage(Parcel in) {
        this(in.createByteArray());
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }

    public void setReason(RongCallCommon.CallDisconnectedReason reason) {
        this.reason = reason;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (mediaType != null) {
                json.put("mediaType", mediaType.name());
            }
            if (reason != null) {
                json.put("reason", reason.name());
            }
            json.putOpt("direction", direction);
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

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel in) {
            return new CallSTerminateMessage(in);
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };

    private static JSONObject parse(byte[] data) {
        try {
            return data == null || data.length == 0 ? new JSONObject() : new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static <E extends Enum<E>> E enumValue(Class<E> type, String name) {
        try {
            return name == null ? null : Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
