/*
 * setAttribute puts each tag and value into the map it is handed, and a repeated tag replaces the
 * earlier value. The attributes field is a LinkedHashMap, which keeps first-insertion order.
 */
package app.camera.exif;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects EXIF attributes, by tag, in the order they are written.
 */
public final class ExifWriter {
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public void setAttribute(String tag, String value, Map<String, String> attributes) {
        attributes.put(tag, value);
    }
}
