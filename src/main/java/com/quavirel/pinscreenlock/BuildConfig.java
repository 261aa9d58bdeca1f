package com.quavirel.pinscreenlock;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
