package com.quaberix.muschel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
