/*
 * Connects two calls from Flutter to an Android handler over message channels: a platform-version
 * query and a share request. setup registers one channel per call on the given BinaryMessenger.
 * Each channel decodes with ShareApiCodec, which turns tagged maps into ShareParam or Version
 * objects and back. Each handler invokes the ShareApi implementation and replies with a map
 * holding either the result or an error map built by wrapError. The enums travel as integers, so
 * their numbering must match the numbers used on the other end.
 */
package com.galvenia.fluttershare;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Share {
  /**
   * Packs a failure into the error shape sent back over the channel: message is the exception's
   * toString, code its simple class name (for example NullPointerException), and details is always
   * null.
   */
  private static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  /** SharePlatform */
  public enum SharePlatform {
    system(0);

    /**
     * This number is what ShareParam.toMap sends; fromMap instead picks the constant by its
     * position in values(), so each index must equal its declaration position.
     */
    private int index;
    private SharePlatform(final int index) {
      this.index = index;
    }
  }

  /** ShareType */
  public enum ShareType {
    text(0),
    /**
     * image sends 1, and fromMap maps 1 back through values()[1] to image; inserting a constant
     * before an existing one without renumbering would break this pairing.
     */
    image(1);

    private int index;
    private ShareType(final int index) {
      this.index = index;
    }
  }

  /** ShareParam */
  public static class ShareParam {
    private ShareType shareType;
    public ShareType getShareType() {
      return shareType;
    }
    public void setShareType(ShareType setterArg) {
      this.shareType = setterArg;
    }

    private SharePlatform platform;
    public SharePlatform getPlatform() {
      return platform;
    }
    public void setPlatform(SharePlatform setterArg) {
      this.platform = setterArg;
    }

    private String text;
    public String getText() {
      return text;
    }
    public void setText(String setterArg) {
      this.text = setterArg;
    }

    private String imagePath;
    public String getImagePath() {
      return imagePath;
    }
    public void setImagePath(String setterArg) {
      this.imagePath = setterArg;
    }

    private String imageUrl;
    public String getImageUrl() {
      return imageUrl;
    }
    public void setImageUrl(String setterArg) {
      this.imageUrl = setterArg;
    }

    private String extra;
    public String getExtra() {
      return extra;
    }
    public void setExtra(String setterArg) {
      this.extra = setterArg;
    }

    /**
     * Writes the enums as their index numbers and the strings as they are, nulls included; a null
     * shareType or platform throws NullPointerException here.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("shareType", shareType.index);
      toMapResult.put("platform", platform.index);
      toMapResult.put("text", text);
      toMapResult.put("imagePath", imagePath);
      toMapResult.put("imageUrl", imageUrl);
      toMapResult.put("extra", extra);
      return toMapResult;
    }
    /**
     * Reverses toMap: the casts unbox the stored Integer, so a missing enum entry throws
     * NullPointerException and a number past the last constant throws
     * ArrayIndexOutOfBoundsException, while absent string keys simply stay null.
     */
    static ShareParam fromMap(Map<String, Object> map) {
      ShareParam fromMapResult = new ShareParam();
      Object shareType = map.get("shareType");
      fromMapResult.shareType = ShareType.values()[(int)shareType];
      Object platform = map.get("platform");
      fromMapResult.platform = SharePlatform.values()[(int)platform];
      fromMapResult.text = (String)map.get("text");
      fromMapResult.imagePath = (String)map.get("imagePath");
      fromMapResult.imageUrl = (String)map.get("imageUrl");
      fromMapResult.extra = (String)map.get("extra");
      return fromMapResult;
    }
  }

  /** Version */
  public static class Version {
    private String string;
    public String getString() {
      return string;
    }
    public void setString(String setterArg) {
      this.string = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("string", string);
      return toMapResult;
    }
    static Version fromMap(Map<String, Object> map) {
      Version fromMapResult = new Version();
      fromMapResult.string = (String)map.get("string");
      return fromMapResult;
    }
  }
  /**
   * Extends the standard encoding with two tags, 128 for ShareParam and 129 for Version, each
   * followed by the object's map form; reading and writing must use the same tag for a class.
   */
  private static class ShareApiCodec extends StandardMessageCodec {
    public static final ShareApiCodec INSTANCE = new ShareApiCodec();
    private ShareApiCodec() {}
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        // (byte)128 is -128 as a signed byte, which matches the single 0x80 byte that
        // stream.write(128) emits in writeValue.
        case (byte)128:         
          return ShareParam.fromMap((Map<String, Object>) readValue(buffer));
        case (byte)129:         
          return Version.fromMap((Map<String, Object>) readValue(buffer));
        default:        
          return super.readValueOfType(type, buffer);
      }
    }
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      // The custom types are checked before delegating to the standard codec; the nested
      // writeValue call then encodes the plain map that follows the tag.
      if (value instanceof ShareParam) {
        stream.write(128);
        writeValue(stream, ((ShareParam) value).toMap());
      } else 
      if (value instanceof Version) {
        stream.write(129);
        writeValue(stream, ((Version) value).toMap());
      } else 
{      super.writeValue(stream, value);
      }
    }
  }

  /** Handler of messages from Flutter.*/
  public interface ShareApi {
    Version getPlatformVersion();
    void share(ShareParam shareParamArg);

    /** Sets up an instance of `ShareApi` to handle messages through the `binaryMessenger`. */
    static void setup(BinaryMessenger binaryMessenger, ShareApi api) {
      {
        // Each block registers one channel; passing a null api clears both handlers instead.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.ShareApi.getPlatformVersion", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                // Only Error and RuntimeException are caught; either way exactly one reply map is
                // sent, holding a result key or an error key.
                Map<String, Object> wrapped = new HashMap<>();
                try {
                  Version output = api.getPlatformVersion();
                  wrapped.put("result", output);
                } catch (Error | RuntimeException exception) {
                  wrapped.put("error", wrapError(exception));
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.ShareApi.share", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                Map<String, Object> wrapped = new HashMap<>();
                try {
                  // The arguments arrive as a list already decoded by the codec, so the first
                  // element is a ShareParam; a null one becomes a NullPointerException that the
                  // catch below reports as an error reply.
                  ArrayList<Object> args = (ArrayList<Object>) message;
                  ShareParam shareParamArg = (ShareParam) args.get(0);
                  if (shareParamArg == null) {
                    throw new NullPointerException("shareParamArg unexpectedly null.");
                  }
                  api.share(shareParamArg);
                  wrapped.put("result", null);
                } catch (Error | RuntimeException exception) {
                  wrapped.put("error", wrapError(exception));
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
    /** The codec used by ShareApi.*/
    static MessageCodec<Object> getCodec() {
      // Both channels share this single instance, so the ShareParam and Version tags decode the
      // same way on each.
      return ShareApiCodec.INSTANCE;
    }
  }
}
