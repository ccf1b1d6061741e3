/*
 * Stores options as a LinkedHashMap from key to a TreeMap of levels. Keys keep first-insert order,
 * and levels sort by ConfigValue declaration order, with OPTIONAL below REQUIRED. Every read goes
 * through levels, which turns a missing key into IllegalArgumentException. retrieve reads at
 * getValue, which is the TreeMap's last and therefore highest level.
 */
package app.camera.helpers;

import app.camera.util.ConfigCallback;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A readable config: for each key, in the order the keys were first inserted, the value held at
 * each level. Reads without a level give the value at the highest level the key holds.
 */
public class ConfigSource {
    /**
     * Package-private so that ConfigBuilder, in this package, can write to it; subclasses in other
     * packages reach it only through the public methods.
     */
    final Map<ConfigKey, TreeMap<ConfigValue, Object>> options = new LinkedHashMap<>();

    ConfigSource() {
    }

    /** Copies every key of config at every level. */
    protected ConfigSource(ConfigSource config) {
        // Each level map is copied into a new TreeMap, so a later insert into either config does
        // not reach the other; the stored values themselves are shared.
        config.options.forEach((key, levels) -> options.put(key, new TreeMap<>(levels)));
    }

    public Set<ConfigKey> listKeys() {
        return Collections.unmodifiableSet(options.keySet());
    }

    public boolean containsKey(ConfigKey key) {
        return options.containsKey(key);
    }

    /** Throws IllegalArgumentException naming the key when it is absent. */
    public Object retrieve(ConfigKey key) {
        return retrieveWithValue(key, getValue(key));
    }

    public Object retrieveOrDefault(ConfigKey key, Object fallback) {
        // Only a missing key gives fallback; a null stored at the highest level is returned as
        // null.
        return containsKey(key) ? retrieve(key) : fallback;
    }

    public ConfigValue getValue(ConfigKey key) {
        // A key holding OPTIONAL 80 and REQUIRED 95 gives REQUIRED here.
        return levels(key).lastKey();
    }

    public Set<ConfigValue> getPriorities(ConfigKey key) {
        return Collections.unmodifiableSet(levels(key).keySet());
    }

    /** Throws IllegalArgumentException when the key holds no value at that level. */
    public Object retrieveWithValue(ConfigKey key, ConfigValue level) {
        TreeMap<ConfigValue, Object> levels = levels(key);
        // Tests containsKey and not a null result from get, so a null stored at that level is
        // returned instead of being treated as absent.
        if (!levels.containsKey(level)) {
            throw new IllegalArgumentException("Option " + key + " has no value at " + level);
        }
        return levels.get(level);
    }

    public void visitKeys(ConfigCallback callback) {
        options.keySet().forEach(callback::visit);
    }

    private TreeMap<ConfigValue, Object> levels(ConfigKey key) {
        TreeMap<ConfigValue, Object> levels = options.get(key);
        if (levels == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return levels;
    }
}
