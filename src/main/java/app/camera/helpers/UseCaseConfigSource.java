/*
 * Copies a config, every key at every level, and declares the keys its options are stored under.
 * Each key is a distinct instance matched by identity, so lookups must use these constants and not
 * new keys with the same names. The copy is taken once, so inserts made afterwards to the passed
 * config do not show here.
 */
package app.camera.helpers;

/**
 * The config of a use case, with the keys of its options.
 */
public final class UseCaseConfigSource extends ConfigSource {
    public static final ConfigKey FLAG_OPTION = new ConfigKey("flag");
    public static final ConfigKey ENABLED_OPTION = new ConfigKey("enabled");
    public static final ConfigKey FRAME_COUNT = new ConfigKey("frameCount");
    public static final ConfigKey FRAME_RATE_RANGE = new ConfigKey("frameRateRange");
    public static final ConfigKey TARGET_ROTATION = new ConfigKey("targetRotation");
    public static final ConfigKey MIRROR_OPTION = new ConfigKey("mirror");
    public static final ConfigKey INTEGER_OPTION = new ConfigKey("integer");
    public static final ConfigKey SELECTOR_OPTION = new ConfigKey("selector");
    public static final ConfigKey PREVIEW_OPTION = new ConfigKey("preview");
    public static final ConfigKey USE_CASE_SETTINGS = new ConfigKey("useCaseSettings");
    public static final ConfigKey SESSION_OPTION = new ConfigKey("session");

    public UseCaseConfigSource(ConfigSource config) {
        super(config);
    }
}
