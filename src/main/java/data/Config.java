package data;

/**
 * Build-wide switches read by the screens.
 */
public final class Config {
    public static Boolean testMode = false;
}
