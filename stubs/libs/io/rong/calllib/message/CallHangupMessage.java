/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Hangs up a call.
 */
package io.rong.calllib.message;

import android.os.Parcel;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class CallHangupMessage extends MessageContent {
    private String callId;
    private RongCallCommon.CallDisconnectedReason hangupReason;

    public CallHangupMessage() {
    }

    public CallHangupMessage(byte[] data) {
        JSONObject json = parse(data);
        callId = json.optString("callId", null);
        hangupReason = enumValue(RongCallCommon.CallDisconnectedReason.class, json.optString("hangupReason", null));
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected CallHangupMessage(Parcel in) {
        this(in.createByteArray());
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public RongCallCommon.CallDisconnectedReason getHangupReason() {
        return hangupReason;
    }

    public void setHangupReason(RongCallCommon.CallDisconnectedReason hangupReason) {
        this.hangupReason = hangupReason;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            if (hangupReason != null) {
                json.put("hangupReason", hangupReason.name());
            }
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

    public static final Creator<CallHangupMessage> CREATOR = new Creator<CallHangupMessage>() {
        @Override
        public CallHangupMessage createFromParcel(Parcel in) {
            return new CallHangupMessage(in);
        }

        @Override
        public CallHangupMessage[] newArray(int size) {
            return new CallHangupMessage[size];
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
