/*
 * Copies a config once and names the key a name is stored under, which is read through the
 * inherited ConfigSource methods.
 */
package app.camera.options;

import app.camera.helpers.ConfigKey;
import app.camera.helpers.ConfigSource;

/**
 * A config that may hold a name.
 */
public final class NameOptionHolder extends ConfigSource {
    public static final ConfigKey NAME_OPTION = new ConfigKey("name");

    public NameOptionHolder(ConfigSource config) {
        super(config);
    }
}
