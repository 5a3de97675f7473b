package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import M0.r_2;

import R0.a_2;
import R0.b;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

import o.w_2;

/**
 * Gson Object adapter that reads whole numbers as Long rather than the default Double.
 */
public class ObjectTypeAdapterRewrite extends TypeAdapter<Object> {
    private static final Gson gson = new Gson();

    private TypeAdapter objectTypeAdapter;

    String TAG = getClass().getSimpleName();

    public ObjectTypeAdapterRewrite() {
        objectTypeAdapter = gson.getAdapter(Object.class);
    }


    @Override
    public void write(b out, Object value) throws IOException {
        objectTypeAdapter.write(out, value);
    }


    @Override
    public Object read(a_2 in) throws IOException {
        // The case numbers are token ordinals: 0 begin array, 2 begin object, 5 string, 6 number,
        // 7 boolean, 8 null.
        switch (w_2.a(in.I())) {
            case 0:
                ArrayList<Object> list = new ArrayList<>();
                in.a();
                while (in.t()) {
                    // Recurses into nested arrays, so deep nesting grows the call stack.
                    list.add(read(in));
                }
                in.k();
                return list;

            case 2:
                // A map that keeps insertion order, so key order follows the JSON.
                r_2 map = new r_2(true);
                in.g();
                while (in.t()) {
                    map.put(in.C(), read(in));
                }
                in.l();
                return map;

            case 5:
                return in.G();

            case 6:
                // 整数按 Long 返回，小数和科学计数法按 Double 返回
                String str = in.G();
                // Example: "12" gives Long 12 and "1.5e3" gives Double 1500.0. A whole number
                // beyond the long range throws NumberFormatException.
                if (str.contains(".") || str.contains("e") || str.contains("E")) {
                    return Double.parseDouble(str);
                }
                return Long.parseLong(str);

            case 7:
                return in.x();

            case 8:
                in.E();
                return null;

            default:
                // An end or name token at this point means the reader is misaligned.
                throw new IllegalStateException();
        }
    }

}
