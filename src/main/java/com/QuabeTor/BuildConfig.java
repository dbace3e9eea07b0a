package com.QuabeTor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
