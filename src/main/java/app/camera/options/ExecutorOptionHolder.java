/*
 * Copies a config once and names the key the executor is stored under; retrieve throws when that
 * key is absent, and retrieveOrDefault does not.
 */
package app.camera.options;

import app.camera.helpers.ConfigKey;
import app.camera.helpers.ConfigSource;

/**
 * A config that may hold the executor to run on.
 */
public final class ExecutorOptionHolder extends ConfigSource {
    public static final ConfigKey EXECUTOR_OPTION = new ConfigKey("executor");

    public ExecutorOptionHolder(ConfigSource config) {
        super(config);
    }
}
