/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Asks to recall a message.
 */
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the message UId, send time, admin and delete flags, extra and user info through a UTF-8
 * JSON body that the parcel also carries, with the flags under isAdmin and isDelete; null, empty
 * or malformed bytes give null, 0 and false.
 */
public class RecallCommandMessage extends MessageContent {
    private String messageUId;
    private long sentTime;
    private boolean isAdmin;
    private boolean isDelete;

    public RecallCommandMessage() {
    }

    public RecallCommandMessage(byte[] data) {
        JSONObject json = parse(data);
        messageUId = json.optString("messageUId", null);
        sentTime = json.optLong("sentTime");
        isAdmin = json.optBoolean("isAdmin");
        isDelete = json.optBoolean("isDelete");
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected RecallCommandMessage(Parcel in) {
        this(in.createByteArray());
    }

    public String getMessageUId() {
        return messageUId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isDelete() {
        return isDelete;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("messageUId", messageUId);
            json.put("sentTime", sentTime);
            json.put("isAdmin", isAdmin);
            json.put("isDelete", isDelete);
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

    public static final Creator<RecallCommandMessage> CREATOR = new Creator<RecallCommandMessage>() {
        @Override
        public RecallCommandMessage createFromParcel(Parcel in) {
            return new RecallCommandMessage(in);
        }

        @Override
        public RecallCommandMessage[] newArray(int size) {
            return new RecallCommandMessage[size];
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
