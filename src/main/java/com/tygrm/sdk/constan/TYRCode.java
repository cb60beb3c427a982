package com.tygrm.sdk.constan;

public class TYRCode {
    /** The discount scene the platform's server last sent. */
    public static String scene;
}
