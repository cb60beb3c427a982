package com.sdk.tysdk.utils;

import gcby.manba.tyy.R;

/**
 * The platform SDK's resource names, handed on to the app's R.
 */
public final class Ry {
    public static final class id {
    }

    public static final class layout {
    }

    public static final class drawable {
    }

    public static final class raw {
    }
}
