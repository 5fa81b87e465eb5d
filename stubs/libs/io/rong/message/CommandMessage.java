/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A command message.
 */
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes and decodes only extra and user; the public CommandMessage also carries a command name
 * and data, which this stub drops.
 */
public class CommandMessage extends MessageContent {
    public CommandMessage() {
    }

    public CommandMessage(byte[] data) {
        JSONObject json = parse(data);
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected CommandMessage(Parcel in) {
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

    public static final Creator<CommandMessage> CREATOR = new Creator<CommandMessage>() {
        @Override
        public CommandMessage createFromParcel(Parcel in) {
            return new CommandMessage(in);
        }

        @Override
        public CommandMessage[] newArray(int size) {
            return new CommandMessage[size];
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
