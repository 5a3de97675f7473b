/*
 * A Gson TypeAdapter for Object that writes with Gson's own Object adapter but reads with its own
 * recursive parser. Arrays become ArrayLists, objects become LinkedHashMaps that keep key order,
 * and numbers become Long, Double or BigInteger depending on their text.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ObjectTypeAdapterRewrite extends TypeAdapter<Object> {
    private static final Gson gson = new Gson();

    private TypeAdapter objectTypeAdapter;

    String TAG = getClass().getSimpleName();

    public ObjectTypeAdapterRewrite() {
        // This delegate comes from a plain Gson and is used only for writing.
        objectTypeAdapter = gson.getAdapter(Object.class);
    }


    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        objectTypeAdapter.write(out, value);
    }


    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                ArrayList<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Each element recurses into read, so nested arrays and objects are built
                    // depth-first with the same number rules.
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case BEGIN_OBJECT:
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // With duplicate keys the last value wins, because put overwrites the earlier
                    // entry.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            case NUMBER:
                // 整数按 Long 返回，小数和科学计数法按 Double 返回
                String str = in.nextString();
                // Example: "12" gives Long 12 and "1.5e3" gives Double 1500.0. A whole number
                // beyond the long range gives a BigInteger of the same digits.
                if (str.contains(".") || str.contains("e") || str.contains("E")) {
                    return Double.parseDouble(str);
                }
                try {
                    // A negative whole number such as "-7" reaches this line and gives Long -7;
                    // only '.', 'e' or 'E' send the text to Double.
                    return Long.parseLong(str);
                } catch (NumberFormatException e) {
                    return new BigInteger(str);
                }

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            default:
                // Reached for tokens that cannot start a value, such as END_DOCUMENT when the
                // reader has no input left.
                throw new IllegalStateException();
        }
    }

}
