/*
 * Snapshots a builder through the copying ConfigSource constructor, so inserts into the builder
 * afterwards do not show here. EMPTY comes from a fresh builder and holds no keys.
 */
package app.camera.helpers;

/**
 * A config that no longer changes: a copy of a builder taken when it was made.
 */
public final class ConfigResult extends ConfigSource {
    public static final ConfigResult EMPTY = from(ConfigBuilder.create());

    private ConfigResult(ConfigBuilder builder) {
        super(builder);
    }

    public static ConfigResult from(ConfigBuilder builder) {
        return new ConfigResult(builder);
    }
}
