package cyvovex.agphd.harvest.loss.calculator;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cyvovex.agphd.harvest.loss.calculator";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "2.7";
}
