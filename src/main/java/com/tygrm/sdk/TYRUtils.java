/*
 * Helpers that serialize a string map to JSON text and build channel plug-in objects by
 * reflection.
 */
package com.tygrm.sdk;

import org.json.JSONObject;

import java.util.Map;

public class TYRUtils {
    public static String map2Jsonzy(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    /** Creates the channel plug-in's class qd.name with its one constructor argument. */
    public static Object newChannel(String name, Class<?> argType, Object arg) {
        try {
            // Needs a public constructor taking exactly argType; any reflection failure, including
            // the constructor throwing, becomes IllegalStateException.
            return Class.forName("qd." + name).getConstructor(argType).newInstance(arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("channel class qd." + name, e);
        }
    }
}
