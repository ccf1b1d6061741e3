/*
 * Builds a config by filling the options map inherited from ConfigSource. create starts empty, and
 * from copies each key's level map, so later inserts leave the source untouched.
 */
package app.camera.helpers;

import java.util.TreeMap;

/**
 * A config being built.
 */
public final class ConfigBuilder extends ConfigSource {
    private ConfigBuilder() {
    }

    private ConfigBuilder(ConfigSource source) {
        super(source);
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /** Starts from every key of source at every level. */
    public static ConfigBuilder from(ConfigSource source) {
        return new ConfigBuilder(source);
    }

    /** Stores value for key at level, replacing what the key held at that level. */
    public void insert(ConfigKey key, ConfigValue level, Object value) {
        // computeIfAbsent makes a key's level map on its first insert, which also fixes the key's
        // place in listKeys order; inserts at other levels keep that place.
        options.computeIfAbsent(key, absent -> new TreeMap<>()).put(level, value);
    }
}
