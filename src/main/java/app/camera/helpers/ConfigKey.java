/*
 * toString gives the name, but equals is not overridden, so two keys built from one name are
 * different map keys.
 */
package app.camera.helpers;

/**
 * The key of one config option. Keys are compared by identity.
 */
public final class ConfigKey {
    private final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
