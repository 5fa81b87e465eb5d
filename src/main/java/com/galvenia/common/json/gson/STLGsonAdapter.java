/*
 * Builds a Gson whose number and boolean fields read leniently. Each of int, long, float, double
 * and boolean gets one adapter, registered for both the primitive and the boxed type. The four
 * number adapters share numberText, which trims the text and maps null, "" and "null" to null
 * before parsing. Writing passes values straight to JsonWriter, so output is ordinary JSON. Text
 * that is still not a number fails with JsonSyntaxException, which Gson reports as a parse error.
 */
package com.galvenia.common.json.gson;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Builds the Gson the libraries share. On top of plain Gson it tolerates what servers send in
 * number and boolean fields (numbers as strings, "" or null), and writes a Uri as its string form
 * and reads it back (Uri is abstract, so plain Gson cannot make one).
 */
public class STLGsonAdapter {

    /**
     * Only static members; no instances are made.
     */
    private STLGsonAdapter() {
    }

    public static Gson buildGson() {
        // Uri is registered as a type hierarchy so the adapter also covers the concrete Uri
        // subclasses that Uri.parse returns. nullSafe writes and reads JSON null without reaching
        // UriAdapter.
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(Uri.class, new UriAdapter().nullSafe())
                .registerTypeAdapter(int.class, INT)
                .registerTypeAdapter(Integer.class, INT)
                .registerTypeAdapter(long.class, LONG)
                .registerTypeAdapter(Long.class, LONG)
                .registerTypeAdapter(float.class, FLOAT)
                .registerTypeAdapter(Float.class, FLOAT)
                .registerTypeAdapter(double.class, DOUBLE)
                .registerTypeAdapter(Double.class, DOUBLE)
                .registerTypeAdapter(boolean.class, BOOLEAN)
                .registerTypeAdapter(Boolean.class, BOOLEAN)
                .create();
    }

    private static class UriAdapter extends TypeAdapter<Uri> {
        @Override
        public void write(JsonWriter out, Uri value) throws IOException {
            // toString gives the full string form, which read turns back into a Uri.
            out.value(value.toString());
        }

        @Override
        public Uri read(JsonReader in) throws IOException {
            // Uri.parse does not validate, so any string becomes a Uri.
            return Uri.parse(in.nextString());
        }
    }

    /**
     * The text of a number field, or null for JSON null and "" (which then read as null for boxed
     * fields; primitive fields keep their default).
     */
    private static String numberText(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also returns the text of an unquoted JSON number, so 12 and "12" both reach
        // the parser as 12. The trim lets " 12 " through.
        String text = in.nextString().trim();
        // A quoted "null", in any letter case, also counts as null.
        return text.isEmpty() || "null".equalsIgnoreCase(text) ? null : text;
    }

    private static final TypeAdapter<Number> INT = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            String text = numberText(in);
            if (text == null) return null;
            try {
                // Integer text parses directly. Text such as "1.9" or "1e3" fails here and takes
                // the double path.
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                try {
                    // The cast drops the fraction toward zero, so "1.9" gives 1 and "-1.9" gives
                    // -1. Text beyond the int range saturates, so "3e10" gives 2147483647.
                    return (int) Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    throw new JsonSyntaxException(e2);
                }
            }
        }
    };

    private static final TypeAdapter<Number> LONG = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            String text = numberText(in);
            if (text == null) return null;
            try {
                // Works in the same two steps as INT: "42" parses as a long, and "42.7" falls back
                // and truncates to 42.
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    throw new JsonSyntaxException(e2);
                }
            }
        }
    };

    private static final TypeAdapter<Number> FLOAT = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            String text = numberText(in);
            if (text == null) return null;
            try {
                // parseFloat reads integer and decimal text alike, so no second step is needed;
                // "1" gives 1.0.
                return Float.parseFloat(text);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };

    private static final TypeAdapter<Number> DOUBLE = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            String text = numberText(in);
            if (text == null) return null;
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };

    /** Accepts true/false, "true"/"false" and numbers (non-zero is true). */
    private static final TypeAdapter<Boolean> BOOLEAN = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BOOLEAN) {
                // A real JSON boolean is taken as it is.
                return in.nextBoolean();
            }
            // Numbers and strings both arrive here as text, so 1, "1" and "true" all end up true.
            String text = in.nextString().trim();
            // Blank text reads as null, as in the number adapters.
            if (text.isEmpty()) return null;
            try {
                // Numeric text is checked first: "0" and "0.0" give false, and "2" gives true.
                return Double.parseDouble(text) != 0;
            } catch (NumberFormatException e) {
                // Non-numeric text goes to parseBoolean, which ignores case, so "TRUE" is true and
                // "yes" is false.
                return Boolean.parseBoolean(text);
            }
        }
    };
}
