// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package config;

/** The player's global settings. */
public final class PlayerConfig {
    /** The kind of source last played ("localSource" for a URL, "vidsts" for a vid). */
    public static String PLAY_PARAM_TYPE = "localSource";

    private PlayerConfig() {}
}
