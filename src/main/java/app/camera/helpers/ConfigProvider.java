/*
 * Copies the given items into its own list at construction, so later changes to the caller's list
 * are not seen. getAll keeps the items whose runtime type matches by Class.isInstance, in their
 * original order. Null items never match, and instances of subclasses do.
 */
package app.camera.helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items (quirks) it was made with.
 */
public final class ConfigProvider {
    private final List<Object> items;

    public ConfigProvider(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    /** The items that are instances of type, in the order given. */
    public <T> ArrayList<T> getAll(Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        for (Object item : items) {
            if (type.isInstance(item)) {
                found.add(type.cast(item));
            }
        }
        return found;
    }
}
