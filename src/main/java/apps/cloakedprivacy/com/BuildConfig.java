package apps.cloakedprivacy.com;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "apps.cloakedprivacy.com";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 157;
    public static final String VERSION_NAME = "1.2.5";
}
