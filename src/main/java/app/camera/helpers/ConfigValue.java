/*
 * TreeMap sorts levels by declaration order, so REQUIRED outranks OPTIONAL.
 */
package app.camera.helpers;

/**
 * The level a config value is stored at, lowest first. A key may hold a value at each level.
 */
public enum ConfigValue {
    OPTIONAL,
    REQUIRED
}
