/*
 * Checks PluginHelpers' small conversions and helpers: rotation degrees and indexes, the EXIF
 * flash tags written for each flash state, name and value lookups by index, cast guards, string
 * joins and the debug log. Robolectric's ShadowLog captures what android.util.Log writes, so the
 * tests can read back warnings and debug lines by tag.
 */
package app.camera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.camera.exif.ExifWriter;
import app.handles.CastHandle;
import app.targets.CastTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginHelpersTest {
    @Test
    public void rotationBetweenDegreesAndIndex() {
        // 90 degrees maps to index 2, and index 3 maps back to 180. Degrees with no matching
        // rotation throw an IllegalArgumentException whose message ends in the value, while an
        // index past the table throws NullPointerException.
        assertEquals(2, PluginHelpers.degreesToRotation(90));
        assertEquals(180, PluginHelpers.rotationFromIndex(3));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> PluginHelpers.degreesToRotation(45))
                .getMessage().endsWith("45"));
        assertThrows(NullPointerException.class, () -> PluginHelpers.rotationFromIndex(5));
    }

    /**
     * Writes the flash tags for one state into a fresh writer and returns the attributes it holds.
     */
    private static Map<String, String> flashExif(int state) {
        ExifWriter writer = new ExifWriter();
        PluginHelpers.addFlashExif(new ExifReader(state), writer);
        return writer.attributes;
    }

    @Test
    public void flashExifForEachState() {
        // State 1 writes nothing, 2 writes Flash 32, 3 writes Flash 0, and 4 writes LightSource 4
        // and then Flash 1; the key list checks that order.
        assertEquals(Map.of(), flashExif(1));
        assertEquals(Map.of("Flash", "32"), flashExif(2));
        assertEquals(Map.of("Flash", "0"), flashExif(3));
        assertEquals(List.of("LightSource", "Flash"), new ArrayList<>(flashExif(4).keySet()));
        assertEquals(Map.of("LightSource", "4", "Flash", "1"), flashExif(4));
        // The known states log nothing, so the warning read next is the first entry under that
        // tag.
        assertEquals(List.of(), ShadowLog.getLogsForTag("ExifData"));

        // An unknown state, 5, writes no tag and logs one warning.
        assertEquals(Map.of(), flashExif(5));
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("ExifData").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Unknown flash state: null", warning.msg);
    }

    @Test
    public void namesAndValuesByIndex() {
        // Name lookups return the text "null" for an index outside their table, e.g. 6 for image
        // formats, while timeUnitFromIndex and flagFromIndex throw NullPointerException.
        assertEquals("JPEG_R", PluginHelpers.imageFormatName(4));
        assertEquals("null", PluginHelpers.imageFormatName(6));
        assertEquals("QUEUED", PluginHelpers.captureStateName(3));
        assertEquals("null", PluginHelpers.captureStateName(0));
        assertEquals("END_DOCUMENT", PluginHelpers.jsonTokenName(10));
        assertEquals("null", PluginHelpers.jsonTokenName(11));
        assertEquals("DROP_OLDEST", PluginHelpers.backpressureStrategyName(2));
        assertEquals("null", PluginHelpers.backpressureStrategyName(4));
        assertEquals(3L, PluginHelpers.timeUnitFromIndex(4));
        assertThrows(NullPointerException.class, () -> PluginHelpers.timeUnitFromIndex(6));
        assertEquals(4096, PluginHelpers.flagFromIndex(13));
        assertThrows(NullPointerException.class, () -> PluginHelpers.flagFromIndex(29));
        // Counts from the end: index 1 of [a, b, c] is c, the last element.
        assertEquals("c", PluginHelpers.getFromEnd(new ArrayList<>(List.of("a", "b", "c")), 1));
    }

    @Test
    public void castGuardsRefuseAnyValue() {
        // Both guards accept null and throw ClassCastException for any object at all.
        PluginHelpers.throwIfNotNullHandle(null);
        PluginHelpers.throwIfNotNull(null);
        assertThrows(ClassCastException.class, () -> PluginHelpers.throwIfNotNullHandle(new CastHandle()));
        assertThrows(ClassCastException.class, () -> PluginHelpers.throwIfNotNull(new CastTarget()));
    }

    @Test
    public void stringsAndTheDebugLog() {
        // buildWithInt returns a StringBuilder holding a, 3 and b, so callers can keep appending.
        assertEquals("a3bc", PluginHelpers.buildWithInt("a", 3, "b").append("c").toString());
        assertEquals("abc", PluginHelpers.concatTriple("a", "b", "c"));
        assertEquals("ab", PluginHelpers.concatPair("a", "b"));
        assertEquals("a7", PluginHelpers.concatWithInt("a", 7));
        assertEquals("ab", PluginHelpers.concatStrings("a", "b"));

        // The tag comes last. The two message parts are joined with nothing between them and
        // logged at DEBUG.
        PluginHelpers.logMessage("first", "second", "Tag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("firstsecond", item.msg);
    }
}
