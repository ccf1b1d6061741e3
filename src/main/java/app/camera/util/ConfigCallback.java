/*
 * ConfigSource.visitKeys calls visit once per key, in first-insert order.
 */
package app.camera.util;

import app.camera.helpers.ConfigKey;

/**
 * Visits the keys of a config.
 */
public interface ConfigCallback {
    void visit(ConfigKey key);
}
