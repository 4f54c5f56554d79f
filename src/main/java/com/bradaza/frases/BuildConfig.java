package com.bradaza.frases;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
