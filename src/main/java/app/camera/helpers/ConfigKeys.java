/*
 * Holds the shared ENTRY key. Keys match by identity, so callers must use this instance and not a
 * new key named entry.
 */
package app.camera.helpers;

/**
 * Keys that mergeEntry treats apart from the others.
 */
public final class ConfigKeys {
    /** Its value is a ConfigEntry, merged field by field. */
    public static final ConfigKey ENTRY = new ConfigKey("entry");

    private ConfigKeys() {
    }
}
