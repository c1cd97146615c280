package app.platform;

/**
 * Stand-in for the platform level holder (compile-only).
 */
public final class SdkLevel {
    public static Integer current;
}
