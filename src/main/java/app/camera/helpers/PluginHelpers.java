/*
 * Static helpers for a camera and plugin layer. They convert between 1-based indices and degrees,
 * time-unit values, bit flags and display names, and merge two config sources so that base keys
 * are layered over a copy of the source. They wire handler objects onto named message channels,
 * write flash EXIF tags, and read typed options out of config sources. The class has no fields, so
 * no call depends on another except mergeConfigs, which drives mergeEntry once per base key.
 */
package app.camera.helpers;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;

import app.camera.entry.ConfigEntry;
import app.camera.entry.EntryFirst;
import app.camera.entry.EntrySecond;
import app.camera.entry.EntryThird;
import app.camera.executors.ExecutorProvider;
import app.camera.exif.ExifWriter;
import app.camera.format.FlashStateFormatter;
import app.camera.options.ExecutorOptionHolder;
import app.camera.options.NameOptionHolder;
import app.camera.range.RangeSetting;
import app.camera.util.ConfigCallback;
import app.camera.util.RotationUtil;
import app.channels.ChannelRequest;
import app.diagnostics.Logger;
import app.handles.CastHandle;
import app.imagepicker.ImagePickerCallback;
import app.imagepicker.ImagePickerCodec;
import app.imagepicker.ImagePickerHandler;
import app.localauth.LocalAuthCallback;
import app.localauth.LocalAuthCodec;
import app.localauth.LocalAuthHandler;
import app.logging.DebugLog;
import app.messaging.PluginMessenger;
import app.pathprovider.PathProviderCallback;
import app.pathprovider.PathProviderCodec;
import app.pathprovider.PathProviderHandler;
import app.preferences.PreferencesCallback;
import app.preferences.PreferencesCodec;
import app.preferences.PreferencesHandler;
import app.targets.CastTarget;
import app.tasks.MessengerTaskQueue;
import app.urllauncher.UrlLauncherCallback;
import app.urllauncher.UrlLauncherCodec;
import app.urllauncher.UrlLauncherHandler;
import app.videoplayer.VideoPlayerCallback;
import app.videoplayer.VideoPlayerCodec;
import app.videoplayer.VideoPlayerHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Abstract with only static members, so it is used without an instance.
 */
public abstract class PluginHelpers {
    /**
     * Walks the indices from RotationUtil.indices(4) and returns the first one whose
     * rotationFromIndex equals degrees. For example, if index 3 is visited, 180 maps back to 3. If
     * the loop finds no match, the call fails instead of returning a default.
     */
    public static int degreesToRotation(int degrees) {
        for (int rotation : RotationUtil.indices(4)) {
            if (rotationFromIndex(rotation) == degrees) {
                return rotation;
            }
        }
        // The message ends with the rejected value, for example "Invalid rotation degrees
        // specified: 45".
        throw new IllegalArgumentException(concatWithInt("Invalid rotation degrees specified: ", degrees));
    }

    /**
     * Valid only for 1 to 4, giving 0, 90, 180 and 270 in that order.
     */
    public static int rotationFromIndex(final int index) {
        return switch (index) {
            case 1 -> 0;
            case 2 -> 90;
            case 3 -> 180;
            case 4 -> 270;
            // throw null raises NullPointerException, so an index such as 0 or 5 fails here rather
            // than with IllegalArgumentException.
            default -> throw null;
        };
    }

    /**
     * Builds a result from source and then writes every key of base on top of it. A null argument
     * on either side is allowed.
     */
    public static ConfigResult mergeConfigs(
            @Nullable final ConfigSource base,
            @Nullable final ConfigSource source
    ) {
        // This is the only case that returns the shared EMPTY result instead of building a new
        // one.
        if (base == null && source == null) {
            return ConfigResult.EMPTY;
        }

        // Seeding from source puts keys that exist only in source into the builder; the base loop
        // below never visits them.
        final ConfigBuilder builder = source != null ?
                ConfigBuilder.from(source) :
                ConfigBuilder.create();

        // With a null base the result is built from the source alone, because no merge step runs.
        if (base != null) {
            final Set<ConfigKey> keys = base.listKeys();
            for (final ConfigKey key : keys) {
                mergeEntry(builder, source, base, key);
            }
        }

        return ConfigResult.from(builder);
    }

    /**
     * Inserts one base key into the builder. The ENTRY key is merged part by part with the
     * source's entry; every other key copies the base's stored object unchanged. base must be
     * non-null, because both branches read from it unguarded.
     */
    public static void mergeEntry(
            final ConfigBuilder builder,
            @Nullable final ConfigSource source,
            @NonNull final ConfigSource base,
            @NonNull final ConfigKey key
    ) {
        // Only this key gets field-level merging; all others take the base object whole, even when
        // source holds a different one.
        if (Objects.equals(key, ConfigKeys.ENTRY)) {
            ConfigEntry child = (ConfigEntry) base.retrieveOrDefault(key, null);
            ConfigEntry parent = source != null ? (ConfigEntry) source.retrieveOrDefault(key, null) : null;

            // The inserted ConfigValue is always the base's, even when the entry object itself
            // comes from the source in the branch below.
            final ConfigValue value = base.getValue(key);

            // Parts missing from the base entry are taken from the source entry
            if (child != null && parent != null) {
                // Example: base (A, null, null, 0) with source (B, C, null, 3) gives (A, C, null,
                // 3). A part stays null only when both sides lack it.
                final EntryFirst first = child.first != null ? child.first : parent.first;
                final EntrySecond second = child.second != null ? child.second : parent.second;
                final EntryThird third = child.third != null ? child.third : parent.third;
                // A count of 0 counts as missing, so a base entry cannot force 0 over a non-zero
                // source count.
                final int count = child.count != 0 ? child.count : parent.count;
                child = new ConfigEntry(first, second, third, count);
            } else if (child == null) {
                child = parent;
            }

            builder.insert(key, value, child);
        } else {
            // A plain retrieve with no fallback, since base is known to list this key.
            final ConfigValue value = base.getValue(key);
            final Object config = base.retrieve(key);
            builder.insert(key, value, config);
        }
    }

    /**
     * Registers four image picker channels against one messenger. Each gets a callback holding the
     * handler and a distinct int from 0 to 3.
     */
    public static void setUpImagePickerApi(PluginMessenger binaryMessenger, ImagePickerHandler handler) {
        // One queue is shared by pickImages, pickVideos and retrieveLostResults.
        MessengerTaskQueue taskQueue = binaryMessenger.makeTaskQueue();
        ImagePickerCodec codec = ImagePickerCodec.INSTANCE;

        ChannelRequest pickImagesRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages", codec, taskQueue, 28);

        // A null handler passes null to setHandler on each channel instead of building a callback;
        // every setUp method here follows this pattern.
        if (handler != null) {
            pickImagesRequest.setHandler(new ImagePickerCallback(handler, 0));
        } else {
            pickImagesRequest.setHandler(null);
        }

        ChannelRequest pickVideosRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos", codec, taskQueue, 28);

        if (handler != null) {
            pickVideosRequest.setHandler(new ImagePickerCallback(handler, 1));
        } else {
            pickVideosRequest.setHandler(null);
        }

        // This channel uses the three-argument constructor, so no task queue is passed, unlike the
        // other three.
        ChannelRequest pickMediaRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia", codec);

        if (handler != null) {
            pickMediaRequest.setHandler(new ImagePickerCallback(handler, 2));
        } else {
            pickMediaRequest.setHandler(null);
        }

        ChannelRequest retrieveLostResultsRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.retrieveLostResults", codec, taskQueue, 28);

        if (handler != null) {
            retrieveLostResultsRequest.setHandler(new ImagePickerCallback(handler, 3));
        } else {
            retrieveLostResultsRequest.setHandler(null);
        }
    }

    /**
     * Five local auth channels, ints 0 to 4, none with a task queue.
     */
    public static void setUpLocalAuthApi(PluginMessenger binaryMessenger, LocalAuthHandler handler) {
        LocalAuthCodec codec = LocalAuthCodec.INSTANCE;

        ChannelRequest isDeviceSupportedRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.local_auth_android.LocalAuthApi.isDeviceSupported", codec);

        if (handler != null) {
            isDeviceSupportedRequest.setHandler(new LocalAuthCallback(handler, 0));
        } else {
            isDeviceSupportedRequest.setHandler(null);
        }

        ChannelRequest deviceCanSupportBiometricsRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.local_auth_android.LocalAuthApi.deviceCanSupportBiometrics", codec);

        if (handler != null) {
            deviceCanSupportBiometricsRequest.setHandler(new LocalAuthCallback(handler, 1));
        } else {
            deviceCanSupportBiometricsRequest.setHandler(null);
        }

        ChannelRequest stopAuthenticationRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.local_auth_android.LocalAuthApi.stopAuthentication", codec);

        if (handler != null) {
            stopAuthenticationRequest.setHandler(new LocalAuthCallback(handler, 2));
        } else {
            stopAuthenticationRequest.setHandler(null);
        }

        ChannelRequest getEnrolledBiometricsRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.local_auth_android.LocalAuthApi.getEnrolledBiometrics", codec);

        if (handler != null) {
            getEnrolledBiometricsRequest.setHandler(new LocalAuthCallback(handler, 3));
        } else {
            getEnrolledBiometricsRequest.setHandler(null);
        }

        ChannelRequest authenticateRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.local_auth_android.LocalAuthApi.authenticate", codec);

        if (handler != null) {
            authenticateRequest.setHandler(new LocalAuthCallback(handler, 4));
        } else {
            authenticateRequest.setHandler(null);
        }
    }

    /**
     * Seven path channels, ints 0 to 6. Each channel is built with its own task queue.
     */
    public static void setUpPathProviderApi(PluginMessenger binaryMessenger, PathProviderHandler handler) {
        MessengerTaskQueue taskQueue = binaryMessenger.makeTaskQueue();
        PathProviderCodec codec = PathProviderCodec.INSTANCE;

        ChannelRequest getTemporaryPathRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", codec, taskQueue, 28);

        if (handler != null) {
            getTemporaryPathRequest.setHandler(new PathProviderCallback(handler, 0));
        } else {
            getTemporaryPathRequest.setHandler(null);
        }

        // The variable is reassigned before each channel, so no two channels in this method share
        // a queue.
        taskQueue = binaryMessenger.makeTaskQueue();

        ChannelRequest getApplicationSupportPathRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", codec, taskQueue, 28);

        if (handler != null) {
            getApplicationSupportPathRequest.setHandler(new PathProviderCallback(handler, 1));
        } else {
            getApplicationSupportPathRequest.setHandler(null);
        }

        taskQueue = binaryMessenger.makeTaskQueue();

        ChannelRequest getApplicationDocumentsPathRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", codec, taskQueue, 28);

        if (handler != null) {
            getApplicationDocumentsPathRequest.setHandler(new PathProviderCallback(handler, 2));
        } else {
            getApplicationDocumentsPathRequest.setHandler(null);
        }

        taskQueue = binaryMessenger.makeTaskQueue();

        ChannelRequest getApplicationCachePathRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", codec, taskQueue, 28);

        if (handler != null) {
            getApplicationCachePathRequest.setHandler(new PathProviderCallback(handler, 3));
        } else {
            getApplicationCachePathRequest.setHandler(null);
        }

        taskQueue = binaryMessenger.makeTaskQueue();

        ChannelRequest getExternalStoragePathRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", codec, taskQueue, 28);

        if (handler != null) {
            getExternalStoragePathRequest.setHandler(new PathProviderCallback(handler, 4));
        } else {
            getExternalStoragePathRequest.setHandler(null);
        }

        taskQueue = binaryMessenger.makeTaskQueue();

        ChannelRequest getExternalCachePathsRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", codec, taskQueue, 28);

        if (handler != null) {
            getExternalCachePathsRequest.setHandler(new PathProviderCallback(handler, 5));
        } else {
            getExternalCachePathsRequest.setHandler(null);
        }

        taskQueue = binaryMessenger.makeTaskQueue();

        ChannelRequest getExternalStoragePathsRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", codec, taskQueue, 28);

        if (handler != null) {
            getExternalStoragePathsRequest.setHandler(new PathProviderCallback(handler, 6));
        } else {
            getExternalStoragePathsRequest.setHandler(null);
        }
    }

    /**
     * Nine preference channels, ints 0 to 8, all built with the single queue created here.
     */
    public static void setUpPreferencesApi(PluginMessenger binaryMessenger, PreferencesHandler handler) {
        MessengerTaskQueue taskQueue = binaryMessenger.makeTaskQueue();

        PreferencesCodec codec = PreferencesCodec.INSTANCE;

        ChannelRequest removeRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove", codec, taskQueue, 28);

        if (handler != null) {
            removeRequest.setHandler(new PreferencesCallback(handler, 0));
        } else {
            removeRequest.setHandler(null);
        }

        ChannelRequest setBoolRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool", codec, taskQueue, 28);

        if (handler != null) {
            setBoolRequest.setHandler(new PreferencesCallback(handler, 1));
        } else {
            setBoolRequest.setHandler(null);
        }

        ChannelRequest setStringRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString", codec, taskQueue, 28);

        if (handler != null) {
            setStringRequest.setHandler(new PreferencesCallback(handler, 2));
        } else {
            setStringRequest.setHandler(null);
        }

        ChannelRequest setIntRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt", codec, taskQueue, 28);

        if (handler != null) {
            setIntRequest.setHandler(new PreferencesCallback(handler, 3));
        } else {
            setIntRequest.setHandler(null);
        }

        ChannelRequest setDoubleRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble", codec, taskQueue, 28);

        if (handler != null) {
            setDoubleRequest.setHandler(new PreferencesCallback(handler, 4));
        } else {
            setDoubleRequest.setHandler(null);
        }

        ChannelRequest setEncodedStringListRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList", codec, taskQueue, 28);

        if (handler != null) {
            setEncodedStringListRequest.setHandler(new PreferencesCallback(handler, 5));
        } else {
            setEncodedStringListRequest.setHandler(null);
        }

        ChannelRequest setDeprecatedStringListRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList", codec, taskQueue, 28);

        if (handler != null) {
            setDeprecatedStringListRequest.setHandler(new PreferencesCallback(handler, 6));
        } else {
            setDeprecatedStringListRequest.setHandler(null);
        }

        ChannelRequest clearRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear", codec, taskQueue, 28);

        if (handler != null) {
            clearRequest.setHandler(new PreferencesCallback(handler, 7));
        } else {
            clearRequest.setHandler(null);
        }

        ChannelRequest getAllRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll", codec, taskQueue, 28);

        if (handler != null) {
            getAllRequest.setHandler(new PreferencesCallback(handler, 8));
        } else {
            getAllRequest.setHandler(null);
        }
    }

    /**
     * Five URL channels, ints 0 to 4, none with a task queue.
     */
    public static void setUpUrlLauncherApi(PluginMessenger binaryMessenger, UrlLauncherHandler handler) {
        UrlLauncherCodec codec = UrlLauncherCodec.INSTANCE;

        ChannelRequest canLaunchUrlRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", codec);

        if (handler != null) {
            canLaunchUrlRequest.setHandler(new UrlLauncherCallback(handler, 0));
        } else {
            canLaunchUrlRequest.setHandler(null);
        }

        ChannelRequest launchUrlRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", codec);

        if (handler != null) {
            launchUrlRequest.setHandler(new UrlLauncherCallback(handler, 1));
        } else {
            launchUrlRequest.setHandler(null);
        }

        ChannelRequest openUrlInAppRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", codec);

        if (handler != null) {
            openUrlInAppRequest.setHandler(new UrlLauncherCallback(handler, 2));
        } else {
            openUrlInAppRequest.setHandler(null);
        }

        ChannelRequest supportsCustomTabsRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", codec);

        if (handler != null) {
            supportsCustomTabsRequest.setHandler(new UrlLauncherCallback(handler, 3));
        } else {
            supportsCustomTabsRequest.setHandler(null);
        }

        ChannelRequest closeWebViewRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", codec);

        if (handler != null) {
            closeWebViewRequest.setHandler(new UrlLauncherCallback(handler, 4));
        } else {
            closeWebViewRequest.setHandler(null);
        }
    }

    /**
     * Eleven video player channels, none with a task queue. The ints 0 to 10 are each used once
     * but do not follow registration order, so a channel's int must be kept with its name when
     * channels are moved or added.
     */
    public static void setUpVideoPlayerApi(PluginMessenger binaryMessenger, VideoPlayerHandler handler) {
        VideoPlayerCodec codec = VideoPlayerCodec.INSTANCE;

        ChannelRequest initializeRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize", codec);

        if (handler != null) {
            initializeRequest.setHandler(new VideoPlayerCallback(handler, 0));
        } else {
            initializeRequest.setHandler(null);
        }

        ChannelRequest createRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create", codec);

        if (handler != null) {
            createRequest.setHandler(new VideoPlayerCallback(handler, 2));
        } else {
            createRequest.setHandler(null);
        }

        ChannelRequest disposeRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose", codec);

        if (handler != null) {
            disposeRequest.setHandler(new VideoPlayerCallback(handler, 3));
        } else {
            disposeRequest.setHandler(null);
        }

        ChannelRequest setLoopingRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setLooping", codec);

        if (handler != null) {
            setLoopingRequest.setHandler(new VideoPlayerCallback(handler, 4));
        } else {
            setLoopingRequest.setHandler(null);
        }

        ChannelRequest setVolumeRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setVolume", codec);

        if (handler != null) {
            setVolumeRequest.setHandler(new VideoPlayerCallback(handler, 5));
        } else {
            setVolumeRequest.setHandler(null);
        }

        ChannelRequest setPlaybackSpeedRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setPlaybackSpeed", codec);

        if (handler != null) {
            setPlaybackSpeedRequest.setHandler(new VideoPlayerCallback(handler, 6));
        } else {
            setPlaybackSpeedRequest.setHandler(null);
        }

        ChannelRequest playRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.play", codec);

        if (handler != null) {
            playRequest.setHandler(new VideoPlayerCallback(handler, 7));
        } else {
            playRequest.setHandler(null);
        }

        ChannelRequest positionRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.position", codec);

        if (handler != null) {
            positionRequest.setHandler(new VideoPlayerCallback(handler, 8));
        } else {
            positionRequest.setHandler(null);
        }

        ChannelRequest seekToRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.seekTo", codec);

        if (handler != null) {
            seekToRequest.setHandler(new VideoPlayerCallback(handler, 9));
        } else {
            seekToRequest.setHandler(null);
        }

        ChannelRequest pauseRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.pause", codec);

        if (handler != null) {
            pauseRequest.setHandler(new VideoPlayerCallback(handler, 10));
        } else {
            pauseRequest.setHandler(null);
        }

        ChannelRequest setMixWithOthersRequest = new ChannelRequest(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers", codec);

        if (handler != null) {
            // Registered last but given 1; create through pause hold 2 to 10.
            setMixWithOthersRequest.setHandler(new VideoPlayerCallback(handler, 1));
        } else {
            setMixWithOthersRequest.setHandler(null);
        }
    }

    /**
     * Maps 1 to 5 to a format label.
     */
    public static String imageFormatName(final int format) {
        return switch (format) {
            case 1 -> "PRIV";
            case 2 -> "YUV";
            case 3 -> "JPEG";
            case 4 -> "JPEG_R";
            case 5 -> "RAW";
            // Unknown values return the four-letter text "null", not a null reference. The same
            // holds for the three name lookups below.
            default -> "null";
        };
    }

    /**
     * Maps 1 to 4 to a state label.
     */
    public static String captureStateName(final int state) {
        return switch (state) {
            case 1 -> "IDLE";
            case 2 -> "QUEUING";
            case 3 -> "QUEUED";
            case 4 -> "RUNNING";
            default -> "null";
        };
    }

    /**
     * Maps 1 to 10 to a token label, in the order listed.
     */
    public static String jsonTokenName(final int token) {
        return switch (token) {
            case 1 -> "BEGIN_ARRAY";
            case 2 -> "END_ARRAY";
            case 3 -> "BEGIN_OBJECT";
            case 4 -> "END_OBJECT";
            case 5 -> "NAME";
            case 6 -> "STRING";
            case 7 -> "NUMBER";
            case 8 -> "BOOLEAN";
            case 9 -> "NULL";
            case 10 -> "END_DOCUMENT";
            default -> "null";
        };
    }

    /**
     * Maps 1 to 3 to a strategy label.
     */
    public static String backpressureStrategyName(final int strategy) {
        return switch (strategy) {
            case 1 -> "SUSPEND";
            case 2 -> "DROP_OLDEST";
            case 3 -> "DROP_LATEST";
            default -> "null";
        };
    }

    /**
     * Returns index minus one as a long for 1 to 5, for example 3 gives 2L.
     */
    public static long timeUnitFromIndex(final int index) {
        return switch (index) {
            case 1 -> 0L;
            case 2 -> 1L;
            case 3 -> 2L;
            case 4 -> 3L;
            case 5 -> 4L;
            // Any other index, including 0, throws NullPointerException.
            default -> throw null;
        };
    }

    // Maps a 1-based index to the single bit at position index - 1
    public static int flagFromIndex(final int index) {
        // Valid only for 1 to 28, so the largest result is 134217728 (1 << 27). Any other index
        // throws NullPointerException.
        return switch (index) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 4;
            case 4 -> 8;
            case 5 -> 16;
            case 6 -> 32;
            case 7 -> 64;
            case 8 -> 128;
            case 9 -> 256;
            case 10 -> 512;
            case 11 -> 1024;
            case 12 -> 2048;
            case 13 -> 4096;
            case 14 -> 8192;
            case 15 -> 16384;
            case 16 -> 32768;
            case 17 -> 65536;
            case 18 -> 131072;
            case 19 -> 262144;
            case 20 -> 524288;
            case 21 -> 1048576;
            case 22 -> 2097152;
            case 23 -> 4194304;
            case 24 -> 8388608;
            case 25 -> 16777216;
            case 26 -> 33554432;
            case 27 -> 67108864;
            case 28 -> 134217728;
            default -> throw null;
        };
    }

    /**
     * Counts from the end with a 1-based index. Index 1 is the last element, and with five
     * elements index 2 reads position 3.
     */
    @Nullable
    public static Object getFromEnd(@NonNull final ArrayList list, final int index) {
        // Index 0 reads position size, and an index above size gives a negative position; the list
        // rejects both with an exception.
        return list.get(list.size() - index);
    }

    /**
     * Returns true on the first quirk whose workaroundBySurfaceProcessing is true, and stops
     * searching there. An empty quirk list gives false.
     */
    public static boolean hasSurfaceQuirk(@NonNull final ConfigProvider configProvider) {
        for (SurfaceProcessingQuirk quirk : configProvider.getAll(SurfaceProcessingQuirk.class)) {
            if (quirk.workaroundBySurfaceProcessing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the reader's flash state into a Flash attribute, and in one case a LightSource
     * attribute too, then writes them through exifWriter.
     */
    public static void addFlashExif(@NonNull final ExifReader exifReader, @NonNull final ExifWriter exifWriter) {
        int state = exifReader.getFlashState();

        // State 1 writes nothing at all.
        if (state != 1) {
            int flashBits;
            // The switch is on RotationUtil.ordinalOf(state), not on state itself. Its cases 1, 2
            // and 3 give 32, 0 and 1.
            switch (RotationUtil.ordinalOf(state)) {
                case 1:
                    flashBits = 32;
                    break;
                case 2:
                    flashBits = 0;
                    break;
                case 3:
                    flashBits = 1;
                    break;
                // An unmatched ordinal only logs a warning and returns before either attribute is
                // written.
                default:
                    Logger.warn("ExifData", "Unknown flash state: ".concat(FlashStateFormatter.toName(state)));
                    return;
            }

            // Of the three values only 1 has bit 0 set, so only ordinal case 3 also writes
            // LightSource, before Flash.
            if ((flashBits & 1) == 1) {
                String lightSource = String.valueOf(4);
                exifWriter.setAttribute("LightSource", lightSource, exifWriter.attributes);
            }

            // Written as a decimal string, for example "32".
            String flash = String.valueOf(flashBits);
            exifWriter.setAttribute("Flash", flash, exifWriter.attributes);
        }
    }

    /**
     * Returns the key set of the source's config.
     */
    public static Set getAllConfigs(CameraInfoSource source) {
        return source.getConfig().listKeys();
    }

    // Fails for every non-null value
    public static void throwIfNotNullHandle(CastHandle handle) {
        // null returns normally, and the exception carries no message.
        if (handle != null) {
            throw new ClassCastException();
        }
    }

    // Fails for every non-null value
    public static void throwIfNotNull(CastTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The (boolean) cast unboxes the lookup, so a null result throws NullPointerException and a
     * non-Boolean throws ClassCastException. The int getters below behave the same way.
     */
    public static boolean isFlagOption(UseCaseConfigSource source) {
        return (boolean) source.retrieveOrDefault(UseCaseConfigSource.FLAG_OPTION, false);
    }

    public static boolean isEnabledOption(UseCaseConfigSource source) {
        return (boolean) source.retrieveOrDefault(UseCaseConfigSource.ENABLED_OPTION, false);
    }

    /**
     * Falls back to 0 when the option is absent.
     */
    public static int getFrameCount(UseCaseConfigSource source) {
        return (int) source.retrieveOrDefault(UseCaseConfigSource.FRAME_COUNT, 0);
    }

    /**
     * Reads a key from DynamicRangeOptions rather than UseCaseConfigSource. requireNonNull makes a
     * null lookup fail instead of returning null.
     */
    public static RangeSetting getDynamicRangeOption(UseCaseConfigSource source) {
        return Objects.requireNonNull((RangeSetting) source.retrieveOrDefault(DynamicRangeOptions.RANGE_SETTING, RangeSetting.DEFAULT));
    }

    /**
     * Reads the same key as getNameOption, but hands def to the lookup as its fallback.
     */
    public static String getNameOptionOrDefault(NameOptionHolder holder, String def) {
        return (String) holder.retrieveOrDefault(NameOptionHolder.NAME_OPTION, def);
    }

    /**
     * Has no fallback argument, unlike getNameOptionOrDefault.
     */
    public static String getNameOption(UseCaseConfigSource source) {
        return (String) source.retrieve(NameOptionHolder.NAME_OPTION);
    }

    /**
     * The caller's def is the fallback, and the result is a raw Range.
     */
    public static Range getSupportedFrameRate(UseCaseConfigSource source, Range def) {
        return (Range) source.retrieveOrDefault(UseCaseConfigSource.FRAME_RATE_RANGE, def);
    }

    public static int getTargetRotation(UseCaseConfigSource source) {
        return (int) source.retrieveOrDefault(UseCaseConfigSource.TARGET_ROTATION, 0);
    }

    /**
     * Falls back to null, as do the selector, preview and session getters.
     */
    public static MirrorOption getMirrorMode(UseCaseConfigSource source) {
        return (MirrorOption) source.retrieveOrDefault(UseCaseConfigSource.MIRROR_OPTION, null);
    }

    public static Set getOptionPriorities(CameraInfoSource source, ConfigKey key) {
        return source.getConfig().getPriorities(key);
    }

    public static int getIntOption(UseCaseConfigSource source) {
        return (int) source.retrieveOrDefault(UseCaseConfigSource.INTEGER_OPTION, 0);
    }

    public static ConfigValue getConfigValue(CameraInfoSource source, ConfigKey key) {
        return source.getConfig().getValue(key);
    }

    public static SelectorOption getCameraSelectorOrNull(UseCaseConfigSource source) {
        return (SelectorOption) source.retrieveOrDefault(UseCaseConfigSource.SELECTOR_OPTION, null);
    }

    /**
     * Reads the same key as getCameraSelectorOrNull, but through retrieve with no fallback.
     */
    public static SelectorOption getCameraSelector(UseCaseConfigSource source) {
        return (SelectorOption) source.retrieve(UseCaseConfigSource.SELECTOR_OPTION);
    }

    public static PreviewOption getPreviewOption(UseCaseConfigSource source) {
        return (PreviewOption) source.retrieveOrDefault(UseCaseConfigSource.PREVIEW_OPTION, null);
    }

    public static UseCaseSettings getUseCaseConfig(UseCaseConfigSource source) {
        return (UseCaseSettings) source.retrieve(UseCaseConfigSource.USE_CASE_SETTINGS);
    }

    public static SessionOption getSessionOption(UseCaseConfigSource source) {
        return (SessionOption) source.retrieveOrDefault(UseCaseConfigSource.SESSION_OPTION, null);
    }

    /**
     * def is passed as the fallback, and whatever comes back is cast to Executor.
     */
    public static Executor getExecutorOption(ExecutorOptionHolder holder, ExecutorProvider def) {
        return (Executor) holder.retrieveOrDefault(ExecutorOptionHolder.EXECUTOR_OPTION, def);
    }

    /**
     * Hands each key of the config to callback. Nothing is written by this helper itself.
     */
    public static void putOption(CameraInfoSource source, ConfigCallback callback) {
        source.getConfig().visitKeys(callback);
    }

    public static boolean containsOption(CameraInfoSource source, ConfigKey key) {
        return source.getConfig().containsKey(key);
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending. ("a", 3, "b")
     * holds "a3b".
     */
    public static StringBuilder buildWithInt(String str, int value, String next) {
        return new StringBuilder(str).append(value).append(next);
    }

    /**
     * A null first argument throws NullPointerException from the StringBuilder constructor; a null
     * second or third is appended as "null".
     */
    public static String concatTriple(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Uses +, so null on either side becomes the text "null", for example null + "x" gives
     * "nullx".
     */
    public static String concatPair(String first, String second) {
        return first + second;
    }

    /**
     * Used by degreesToRotation to build its error message; a null str throws
     * NullPointerException.
     */
    public static String concatWithInt(String str, int val) {
        return new StringBuilder(str).append(val).toString();
    }

    /**
     * msg goes as the first argument to DebugLog.log and the joined first + second as the second
     * argument.
     */
    public static void logMessage(String first, String second, String msg) {
        StringBuilder sb = new StringBuilder(first).append(second);
        DebugLog.log(msg, sb.toString());
    }

    /**
     * Only reads. fallback is passed to retrieveOrDefault, and nothing is stored.
     */
    public static Object setConfigObject(CameraInfoSource cameraInfoSource, ConfigKey configKey, Object fallback) {
        return cameraInfoSource.getConfig().retrieveOrDefault(configKey, fallback);
    }

    /**
     * A read with no fallback, unlike setConfigObject.
     */
    public static Object getConfigObject(CameraInfoSource cameraInfoSource, ConfigKey configKey) {
        return cameraInfoSource.getConfig().retrieve(configKey);
    }

    /**
     * Returns whatever retrieveWithValue gives for the key and value; this helper stores nothing
     * itself.
     */
    public static Object setConfigValue(CameraInfoSource cameraInfoSource, ConfigKey configKey, ConfigValue configValue) {
        return cameraInfoSource.getConfig().retrieveWithValue(configKey, configValue);
    }

    /**
     * Same text as concatPair for non-null input, but a null str1 throws NullPointerException
     * instead of becoming "null".
     */
    public static String concatStrings(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }
}
