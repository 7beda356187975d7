package cn.velrorex.sdmb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
