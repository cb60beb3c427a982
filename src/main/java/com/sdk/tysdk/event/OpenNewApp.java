/*
 * Immutable event with a package name and two more strings, param2 and param3, set once in the
 * constructor.
 */
package com.sdk.tysdk.event;

public class OpenNewApp {
    public final String packageName;
    public final String param2;
    public final String param3;

    public OpenNewApp(String packageName, String param2, String param3) {
        this.packageName = packageName;
        this.param2 = param2;
        this.param3 = param3;
    }
}
