/*
 * Holds the shared dynamic range key; the class cannot be instantiated.
 */
package app.camera.helpers;

/**
 * The key of the dynamic range setting.
 */
public final class DynamicRangeOptions {
    public static final ConfigKey RANGE_SETTING = new ConfigKey("dynamicRange");

    private DynamicRangeOptions() {
    }
}
