/*
 * Checks that ObjectTypeAdapterRewrite.fromJson reads whole numbers such as 12 as Long, while
 * fractions and exponent forms such as 2e3 become Double (2000.0). It also checks that JSON
 * objects come back as maps that keep their key order.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class ObjectTypeAdapterRewriteTest {
    @Test
    public void readsWholeNumbersAsLongAndKeepsKeyOrder() throws Exception {
        Object value = new ObjectTypeAdapterRewrite().fromJson("{\"z\":12,\"a\":[1.5,\"x\",true,null,2e3]}");
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("z", 12L);
        expected.put("a", Arrays.asList(1.5, "x", true, null, 2000.0));
        assertEquals(expected, value);
        // Map equality ignores order, so the key order is checked on its own.
        assertEquals(Arrays.asList("z", "a"), Arrays.asList(((Map<?, ?>) value).keySet().toArray()));
    }
}
