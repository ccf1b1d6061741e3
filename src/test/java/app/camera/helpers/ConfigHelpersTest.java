/*
 * Checks PluginHelpers' config helpers: merging two ConfigBuilders into a ConfigResult, reading
 * options through the CameraInfoSource and UseCaseConfigSource wrappers with and without each
 * option present, and hasSurfaceQuirk. config builds a ConfigBuilder from flat triples of key,
 * priority and value. Each test either merges such builders or wraps one in a source and asks the
 * helpers for each option. The tests run under Robolectric, which supplies android.util.Range on
 * the JVM.
 */
package app.camera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Range;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;

import app.camera.entry.ConfigEntry;
import app.camera.entry.EntryFirst;
import app.camera.entry.EntrySecond;
import app.camera.entry.EntryThird;
import app.camera.executors.ExecutorProvider;
import app.camera.options.ExecutorOptionHolder;
import app.camera.options.NameOptionHolder;
import app.camera.range.RangeSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigHelpersTest {
    /**
     * Two plain keys alongside the library ones; the tests only store values under them and read
     * them back.
     */
    private static final ConfigKey SIZE = new ConfigKey("size");
    private static final ConfigKey MODE = new ConfigKey("mode");

    /**
     * Reads the arguments three at a time as key, priority and value: config(SIZE, OPTIONAL, 7)
     * inserts 7 for SIZE at OPTIONAL. A count that is not a multiple of three runs past the array,
     * and arguments of the wrong type fail the casts. The same key may appear at two priorities,
     * as MODE does in readingAConfigThroughCameraInfo.
     */
    private static ConfigBuilder config(Object... keyLevelValue) {
        ConfigBuilder builder = ConfigBuilder.create();
        for (int i = 0; i < keyLevelValue.length; i += 3) {
            builder.insert((ConfigKey) keyLevelValue[i], (ConfigValue) keyLevelValue[i + 1], keyLevelValue[i + 2]);
        }
        return builder;
    }

    @Test
    public void mergeConfigsPutsBaseOverSourceAndMergesTheEntryByField() {
        EntryFirst first = new EntryFirst();
        EntrySecond baseSecond = new EntrySecond();
        EntryThird third = new EntryThird();
        // Base sets SIZE only at REQUIRED, plus an entry holding only a second part. Source sets
        // SIZE at OPTIONAL, a MODE that base lacks, and a full entry with count 3.
        ConfigBuilder base = config(SIZE, ConfigValue.REQUIRED, "base",
                ConfigKeys.ENTRY, ConfigValue.OPTIONAL, new ConfigEntry(null, baseSecond, null, 0));
        ConfigBuilder source = config(SIZE, ConfigValue.OPTIONAL, "source", MODE, ConfigValue.OPTIONAL, "mode",
                ConfigKeys.ENTRY, ConfigValue.REQUIRED, new ConfigEntry(first, new EntrySecond(), third, 3));

        ConfigResult merged = PluginHelpers.mergeConfigs(base, source);

        // SIZE ends up with both priorities and reads as base's value, while MODE, set only in
        // source, is carried over.
        assertEquals("base", merged.retrieve(SIZE));
        assertEquals(Set.of(ConfigValue.OPTIONAL, ConfigValue.REQUIRED), merged.getPriorities(SIZE));
        assertEquals("mode", merged.retrieve(MODE));
        // The merged entry goes in at base's level; source's entry stays at its own.
        ConfigEntry entry = (ConfigEntry) merged.retrieveWithValue(ConfigKeys.ENTRY, ConfigValue.OPTIONAL);
        // The entry's fields merge one by one. Base's non-null second wins over source's, base's
        // null first and third take source's, and base's count 0 gives way to source's 3.
        // assertSame shows the parts are the same objects, not copies.
        assertSame(first, entry.first);
        assertSame(baseSecond, entry.second);
        assertSame(third, entry.third);
        assertEquals(3, entry.count);
    }

    @Test
    public void mergeConfigsWithOneSideNull() {
        ConfigEntry entry = new ConfigEntry(new EntryFirst(), null, null, 2);
        ConfigBuilder base = config(ConfigKeys.ENTRY, ConfigValue.OPTIONAL, entry, SIZE, ConfigValue.OPTIONAL, 4);

        // Two null sides give the shared EMPTY result. With one side null, the other side's
        // options come through unchanged, and the entry is the very same object.
        assertSame(ConfigResult.EMPTY, PluginHelpers.mergeConfigs(null, null));
        assertSame(entry, PluginHelpers.mergeConfigs(base, null).retrieve(ConfigKeys.ENTRY));
        assertEquals(4, PluginHelpers.mergeConfigs(null, base).retrieve(SIZE));
        // A base without an entry takes source's whole.
        assertSame(entry, PluginHelpers.mergeConfigs(config(SIZE, ConfigValue.OPTIONAL, 1), base).retrieve(ConfigKeys.ENTRY));
    }

    @Test
    public void readingAConfigThroughCameraInfo() {
        // MODE is inserted twice, at OPTIONAL with "low" and then at REQUIRED with "high", so it
        // is one key with two priorities.
        CameraInfoSource camera = new CameraInfoSource(ConfigResult.from(config(
                MODE, ConfigValue.OPTIONAL, "low", MODE, ConfigValue.REQUIRED, "high", SIZE, ConfigValue.OPTIONAL, 7)));

        // Keys come back in insertion order, with MODE listed once despite its two priorities.
        assertEquals(List.of(MODE, SIZE), new ArrayList<>(PluginHelpers.getAllConfigs(camera)));
        assertEquals(Set.of(ConfigValue.OPTIONAL, ConfigValue.REQUIRED), PluginHelpers.getOptionPriorities(camera, MODE));
        // With both priorities set, the value and the object read are REQUIRED's.
        assertEquals(ConfigValue.REQUIRED, PluginHelpers.getConfigValue(camera, MODE));
        assertEquals("high", PluginHelpers.getConfigObject(camera, MODE));
        // Despite its name, setConfigValue here returns the object stored at the given priority:
        // "low" for OPTIONAL. setConfigObject returns the stored object, 7, and returns its last
        // argument only when the key is absent, as with ENTRY.
        assertEquals("low", PluginHelpers.setConfigValue(camera, MODE, ConfigValue.OPTIONAL));
        assertEquals(7, PluginHelpers.setConfigObject(camera, SIZE, 0));
        assertEquals("fallback", PluginHelpers.setConfigObject(camera, ConfigKeys.ENTRY, "fallback"));
        assertTrue(PluginHelpers.containsOption(camera, SIZE));
        assertFalse(PluginHelpers.containsOption(camera, ConfigKeys.ENTRY));
        List<ConfigKey> visited = new ArrayList<>();
        // putOption calls the consumer once per key, in the same order as getAllConfigs.
        PluginHelpers.putOption(camera, visited::add);
        assertEquals(List.of(MODE, SIZE), visited);

        // Reading an absent key without a fallback throws, and the message names the key.
        IllegalArgumentException absent = assertThrows(IllegalArgumentException.class,
                () -> PluginHelpers.getConfigObject(camera, ConfigKeys.ENTRY));
        assertTrue(absent.getMessage().contains("entry"));
        // Asking for a priority the key was never set at also fails: SIZE has only OPTIONAL.
        assertThrows(IllegalArgumentException.class, () -> PluginHelpers.setConfigValue(camera, SIZE, ConfigValue.REQUIRED));
    }

    @Test
    public void useCaseOptionsWhenPresent() {
        // Each option gets a fresh object, so the assertSame checks below prove that each helper
        // hands back the stored instance.
        MirrorOption mirror = new MirrorOption();
        SelectorOption selector = new SelectorOption();
        PreviewOption preview = new PreviewOption();
        UseCaseSettings settings = new UseCaseSettings();
        SessionOption session = new SessionOption();
        RangeSetting range = new RangeSetting();
        Range<Integer> frameRate = new Range<>(15, 30);
        // Runs tasks inline; only its identity is checked.
        Executor executor = Runnable::run;
        UseCaseConfigSource useCase = new UseCaseConfigSource(config(
                UseCaseConfigSource.FLAG_OPTION, ConfigValue.OPTIONAL, true,
                UseCaseConfigSource.ENABLED_OPTION, ConfigValue.OPTIONAL, true,
                UseCaseConfigSource.FRAME_COUNT, ConfigValue.OPTIONAL, 5,
                DynamicRangeOptions.RANGE_SETTING, ConfigValue.OPTIONAL, range,
                NameOptionHolder.NAME_OPTION, ConfigValue.OPTIONAL, "front",
                UseCaseConfigSource.FRAME_RATE_RANGE, ConfigValue.OPTIONAL, frameRate,
                UseCaseConfigSource.TARGET_ROTATION, ConfigValue.OPTIONAL, 3,
                UseCaseConfigSource.MIRROR_OPTION, ConfigValue.OPTIONAL, mirror,
                UseCaseConfigSource.INTEGER_OPTION, ConfigValue.OPTIONAL, 9,
                UseCaseConfigSource.SELECTOR_OPTION, ConfigValue.OPTIONAL, selector,
                UseCaseConfigSource.PREVIEW_OPTION, ConfigValue.OPTIONAL, preview,
                UseCaseConfigSource.USE_CASE_SETTINGS, ConfigValue.OPTIONAL, settings,
                UseCaseConfigSource.SESSION_OPTION, ConfigValue.OPTIONAL, session,
                ExecutorOptionHolder.EXECUTOR_OPTION, ConfigValue.OPTIONAL, executor));

        assertTrue(PluginHelpers.isFlagOption(useCase));
        assertTrue(PluginHelpers.isEnabledOption(useCase));
        assertEquals(5, PluginHelpers.getFrameCount(useCase));
        assertSame(range, PluginHelpers.getDynamicRangeOption(useCase));
        assertEquals("front", PluginHelpers.getNameOptionOrDefault(new NameOptionHolder(useCase), "back"));
        assertEquals("front", PluginHelpers.getNameOption(useCase));
        // A stored range wins over the fallback, even when the fallback is null.
        assertSame(frameRate, PluginHelpers.getSupportedFrameRate(useCase, null));
        assertEquals(3, PluginHelpers.getTargetRotation(useCase));
        assertSame(mirror, PluginHelpers.getMirrorMode(useCase));
        assertEquals(9, PluginHelpers.getIntOption(useCase));
        assertSame(selector, PluginHelpers.getCameraSelectorOrNull(useCase));
        assertSame(selector, PluginHelpers.getCameraSelector(useCase));
        assertSame(preview, PluginHelpers.getPreviewOption(useCase));
        assertSame(settings, PluginHelpers.getUseCaseConfig(useCase));
        assertSame(session, PluginHelpers.getSessionOption(useCase));
        // A stored executor is returned instead of the provider passed as the fallback.
        assertSame(executor, PluginHelpers.getExecutorOption(new ExecutorOptionHolder(useCase), new ExecutorProvider()));
    }

    @Test
    public void useCaseOptionsWhenAbsent() {
        // No option is set, so each helper shows its default: false, 0, RangeSetting.DEFAULT,
        // null, or the fallback passed in.
        UseCaseConfigSource useCase = new UseCaseConfigSource(ConfigResult.EMPTY);
        Range<Integer> frameRate = new Range<>(24, 24);
        ExecutorProvider provider = new ExecutorProvider();

        assertFalse(PluginHelpers.isFlagOption(useCase));
        assertFalse(PluginHelpers.isEnabledOption(useCase));
        assertEquals(0, PluginHelpers.getFrameCount(useCase));
        assertSame(RangeSetting.DEFAULT, PluginHelpers.getDynamicRangeOption(useCase));
        assertEquals("back", PluginHelpers.getNameOptionOrDefault(new NameOptionHolder(useCase), "back"));
        assertSame(frameRate, PluginHelpers.getSupportedFrameRate(useCase, frameRate));
        assertEquals(0, PluginHelpers.getTargetRotation(useCase));
        assertNull(PluginHelpers.getMirrorMode(useCase));
        assertEquals(0, PluginHelpers.getIntOption(useCase));
        assertNull(PluginHelpers.getCameraSelectorOrNull(useCase));
        assertNull(PluginHelpers.getPreviewOption(useCase));
        assertNull(PluginHelpers.getSessionOption(useCase));
        // Without an executor option, the answer is the provider object itself.
        assertSame(provider, PluginHelpers.getExecutorOption(new ExecutorOptionHolder(useCase), provider));
        // These pass no fallback, so an absent option fails, naming it.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> PluginHelpers.getNameOption(useCase))
                .getMessage().contains("name"));
        assertThrows(IllegalArgumentException.class, () -> PluginHelpers.getCameraSelector(useCase));
        assertThrows(IllegalArgumentException.class, () -> PluginHelpers.getUseCaseConfig(useCase));
    }

    @Test
    public void hasSurfaceQuirkOnlyWhenAQuirkAsksForIt() {
        // The interface has one method, so lambdas serve as quirks that decline or ask for surface
        // processing.
        SurfaceProcessingQuirk declines = () -> false;
        SurfaceProcessingQuirk asks = () -> true;

        // An empty list means no quirk.
        assertFalse(PluginHelpers.hasSurfaceQuirk(new ConfigProvider(List.of())));
        // A non-quirk entry is skipped, and a declining quirk doesn't count.
        assertFalse(PluginHelpers.hasSurfaceQuirk(new ConfigProvider(List.of("not a quirk", declines))));
        // The asking quirk comes after a declining quirk and a non-quirk, so the scan must check
        // every entry instead of stopping at the first quirk.
        assertTrue(PluginHelpers.hasSurfaceQuirk(new ConfigProvider(List.of(declines, "not a quirk", asks))));
    }
}
