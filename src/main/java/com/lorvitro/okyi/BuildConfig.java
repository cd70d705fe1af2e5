package com.lorvitro.okyi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
