/*
 * Stand-in for an outside HTTP library's request parameters (obfuscated as com.b.a.a.f), which no
 * registry serves: the name/value pairs of a form, in the order they were put.
 */
package com.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class f {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /** Puts a parameter; a later value for the same name replaces the earlier one. */
    public void a(String name, String value) {
        params.put(name, value);
    }

    /** The parameters put so far. */
    public Map<String, String> b() {
        return params;
    }
}
