package com.valbetix.know.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
