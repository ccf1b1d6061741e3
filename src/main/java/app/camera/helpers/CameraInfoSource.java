/*
 * Wraps one ConfigSource, fixed at construction; getConfig returns that same instance, not a copy.
 */
package app.camera.helpers;

/**
 * Camera information that carries a config.
 */
public final class CameraInfoSource {
    private final ConfigSource config;

    public CameraInfoSource(ConfigSource config) {
        this.config = config;
    }

    public ConfigSource getConfig() {
        return config;
    }
}
