/*
 * Checks that each PluginHelpers setUp…Api call wires every channel of one API to the method of
 * the same name on the handler it is given, and that this wiring copes with thrown errors, a null
 * handler, task queues and the codec. Each test registers handlers on a HostMessenger. send then
 * encodes a message with the API's codec, delivers the bytes to the channel's handler and decodes
 * the reply. namingHandler answers with the called method's name and its first argument, so a
 * reply of "pickImages:7" shows both which method ran and that the message list reached it.
 */
package app.camera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.channels.ChannelCodec;
import app.host.HostMessenger;
import app.imagepicker.ImagePickerCodec;
import app.imagepicker.ImagePickerHandler;
import app.localauth.LocalAuthCodec;
import app.localauth.LocalAuthHandler;
import app.pathprovider.PathProviderCodec;
import app.pathprovider.PathProviderHandler;
import app.preferences.PreferencesCodec;
import app.preferences.PreferencesHandler;
import app.tasks.MessengerTaskQueue;
import app.urllauncher.UrlLauncherCodec;
import app.urllauncher.UrlLauncherHandler;
import app.videoplayer.VideoPlayerCodec;
import app.videoplayer.VideoPlayerHandler;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ChannelSetupTest {
    /**
     * Every channel name is one of these prefixes, each ending in a dot, followed by the method
     * name, e.g. IMAGE_PICKER + "pickImages".
     */
    private static final String IMAGE_PICKER = "dev.flutter.pigeon.image_picker_android.ImagePickerApi.";
    private static final String LOCAL_AUTH = "dev.flutter.pigeon.local_auth_android.LocalAuthApi.";
    private static final String PATH_PROVIDER = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    private static final String PREFERENCES = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
    private static final String URL_LAUNCHER = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
    private static final String VIDEO_PLAYER = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";
    /**
     * Kept as a field because two tests use it: one checks that each call reaches its method, the
     * other checks the task queue of every call.
     */
    private static final List<String> PATH_CALLS = List.of("getTemporaryPath", "getApplicationSupportPath",
            "getApplicationDocumentsPath", "getApplicationCachePath", "getExternalStoragePath",
            "getExternalCachePaths", "getExternalStoragePaths");
    private static final List<String> PREFERENCES_CALLS = List.of("remove", "setBool", "setString", "setInt",
            "setDouble", "setEncodedStringList", "setDeprecatedStringList", "clear", "getAll");

    /**
     * JUnit 4 builds a new test instance for each test method, so each test starts with a
     * messenger that has no handlers.
     */
    private final HostMessenger messenger = new HostMessenger();

    /** A handler whose every call replies with its own name and its first argument. */
    private static <T> T namingHandler(Class<T> type) {
        // The proxy serves as any handler interface. Every method returns its name + ":" + element
        // 0 of its first argument, which here is the decoded message list; e.g. pickImages called
        // with [7] returns "pickImages:7". A handler method taking no arguments would get null
        // args here and fail.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName() + ":" + ((List<?>) args[0]).get(0)));
    }

    /**
     * A round trip through the messenger: the codec turns the message into bytes, the messenger
     * runs the channel's handler, and the same codec decodes the reply bytes.
     */
    private Object send(ChannelCodec codec, String channel, Object message) {
        return codec.decode(messenger.send(channel, codec.encode(message)));
    }

    /**
     * For each name, sends the one-element list [7] to prefix + name and expects the reply [name +
     * ":7"], i.e. the handler's return value wrapped in a one-element list.
     */
    private void assertCallsReachTheirMethods(ChannelCodec codec, String prefix, List<String> calls) {
        for (String call : calls) {
            assertEquals(List.of(call + ":7"), send(codec, prefix + call, List.of(7)));
        }
    }

    /**
     * Registers naming handlers on all six APIs, for the tests that must start with every channel
     * set.
     */
    private void setUpEveryApi() {
        PluginHelpers.setUpImagePickerApi(messenger, namingHandler(ImagePickerHandler.class));
        PluginHelpers.setUpLocalAuthApi(messenger, namingHandler(LocalAuthHandler.class));
        PluginHelpers.setUpPathProviderApi(messenger, namingHandler(PathProviderHandler.class));
        PluginHelpers.setUpPreferencesApi(messenger, namingHandler(PreferencesHandler.class));
        PluginHelpers.setUpUrlLauncherApi(messenger, namingHandler(UrlLauncherHandler.class));
        PluginHelpers.setUpVideoPlayerApi(messenger, namingHandler(VideoPlayerHandler.class));
    }

    @Test
    public void imagePickerApi() {
        PluginHelpers.setUpImagePickerApi(messenger, namingHandler(ImagePickerHandler.class));
        assertCallsReachTheirMethods(ImagePickerCodec.INSTANCE, IMAGE_PICKER,
                List.of("pickImages", "pickVideos", "pickMedia", "retrieveLostResults"));
    }

    @Test
    public void localAuthApi() {
        PluginHelpers.setUpLocalAuthApi(messenger, namingHandler(LocalAuthHandler.class));
        assertCallsReachTheirMethods(LocalAuthCodec.INSTANCE, LOCAL_AUTH, List.of("isDeviceSupported",
                "deviceCanSupportBiometrics", "stopAuthentication", "getEnrolledBiometrics", "authenticate"));
    }

    @Test
    public void pathProviderApi() {
        PluginHelpers.setUpPathProviderApi(messenger, namingHandler(PathProviderHandler.class));
        assertCallsReachTheirMethods(PathProviderCodec.INSTANCE, PATH_PROVIDER, PATH_CALLS);
    }

    @Test
    public void preferencesApi() {
        PluginHelpers.setUpPreferencesApi(messenger, namingHandler(PreferencesHandler.class));
        assertCallsReachTheirMethods(PreferencesCodec.INSTANCE, PREFERENCES, PREFERENCES_CALLS);
    }

    @Test
    public void urlLauncherApi() {
        PluginHelpers.setUpUrlLauncherApi(messenger, namingHandler(UrlLauncherHandler.class));
        assertCallsReachTheirMethods(UrlLauncherCodec.INSTANCE, URL_LAUNCHER,
                List.of("canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs", "closeWebView"));
    }

    @Test
    public void videoPlayerApi() {
        PluginHelpers.setUpVideoPlayerApi(messenger, namingHandler(VideoPlayerHandler.class));
        assertCallsReachTheirMethods(VideoPlayerCodec.INSTANCE, VIDEO_PLAYER, List.of("initialize",
                "setMixWithOthers", "create", "dispose", "setLooping", "setVolume", "setPlaybackSpeed", "play",
                "position", "seekTo", "pause"));
    }

    @Test
    public void aThrowingHandlerRepliesWithTheError() {
        // Every method of this handler throws, so the reply must carry the error instead of a
        // result.
        PluginHelpers.setUpUrlLauncherApi(messenger, (UrlLauncherHandler) Proxy.newProxyInstance(
                UrlLauncherHandler.class.getClassLoader(), new Class<?>[] {UrlLauncherHandler.class},
                (proxy, method, args) -> {
                    throw new IllegalStateException("no browser");
                }));
        // The error comes back as a list of the exception's simple class name and its message.
        // IllegalStateException is unchecked, so the proxy rethrows it as it is rather than
        // wrapped.
        assertEquals(List.of("IllegalStateException", "no browser"),
                send(UrlLauncherCodec.INSTANCE, URL_LAUNCHER + "launchUrl", List.of("https://example.org")));
    }

    @Test
    public void aNullHandlerClearsEveryChannel() {
        // Every channel is set first, so a null reply afterwards can only come from the null
        // handler having removed it.
        setUpEveryApi();
        PluginHelpers.setUpImagePickerApi(messenger, null);
        PluginHelpers.setUpLocalAuthApi(messenger, null);
        PluginHelpers.setUpPathProviderApi(messenger, null);
        PluginHelpers.setUpPreferencesApi(messenger, null);
        PluginHelpers.setUpUrlLauncherApi(messenger, null);
        PluginHelpers.setUpVideoPlayerApi(messenger, null);

        for (String channel : List.of(IMAGE_PICKER + "pickImages", IMAGE_PICKER + "pickMedia",
                LOCAL_AUTH + "authenticate", PATH_PROVIDER + "getExternalStoragePaths", PREFERENCES + "getAll",
                URL_LAUNCHER + "closeWebView", VIDEO_PLAYER + "setMixWithOthers")) {
            // The content doesn't matter, since no handler should receive it; null is the
            // messenger's answer for a channel with no handler. The sample takes channels from
            // every API, including pickMedia, which has no task queue.
            assertNull(messenger.send(channel, ImagePickerCodec.INSTANCE.encode(List.of())));
        }
    }

    @Test
    public void taskQueuesAreSharedAsEachApiSays() {
        setUpEveryApi();

        // Image picker: three of its channels share one queue, while pickMedia has none.
        MessengerTaskQueue pickerQueue = messenger.taskQueueOf(IMAGE_PICKER + "pickImages");
        assertNotNull(pickerQueue);
        assertSame(pickerQueue, messenger.taskQueueOf(IMAGE_PICKER + "pickVideos"));
        assertSame(pickerQueue, messenger.taskQueueOf(IMAGE_PICKER + "retrieveLostResults"));
        assertNull(messenger.taskQueueOf(IMAGE_PICKER + "pickMedia"));

        HashSet<MessengerTaskQueue> pathQueues = new HashSet<>();
        PATH_CALLS.forEach(call -> pathQueues.add(messenger.taskQueueOf(PATH_PROVIDER + call)));
        // Seven distinct entries means no two path channels share a queue. A single null would
        // still count as one distinct entry, so the next line rules it out.
        assertEquals(PATH_CALLS.size(), pathQueues.size());
        assertEquals(false, pathQueues.contains(null));

        MessengerTaskQueue preferencesQueue = messenger.taskQueueOf(PREFERENCES + "remove");
        assertNotNull(preferencesQueue);
        // The preferences queue is a different object from the image picker's, so no queue is
        // shared across APIs. Every preferences call then uses that one queue.
        assertNotSame(pickerQueue, preferencesQueue);
        PREFERENCES_CALLS.forEach(call -> assertSame(preferencesQueue, messenger.taskQueueOf(PREFERENCES + call)));

        // These three APIs register without a task queue.
        assertNull(messenger.taskQueueOf(LOCAL_AUTH + "authenticate"));
        assertNull(messenger.taskQueueOf(URL_LAUNCHER + "launchUrl"));
        assertNull(messenger.taskQueueOf(VIDEO_PLAYER + "create"));
    }

    @Test
    public void theCodecRoundTripsEachKindOfValue() {
        // The keys mix a String and an Integer. The values mix a Boolean and a list holding null,
        // a Boolean, a Long, a Double and a non-ASCII String. Long 3L does not equal Integer 3, so
        // equality after the round trip shows that each value comes back as its own boxed type.
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("flag", true);
        map.put(2, Arrays.asList(null, false, 3L, 1.5, "é"));
        ChannelCodec codec = PreferencesCodec.INSTANCE;

        assertEquals(map, codec.decode(codec.encode(map)));
        // A null buffer, which send returns for a channel with no handler, decodes to null. A
        // value of a kind the codec cannot encode is rejected with IllegalArgumentException.
        assertNull(codec.decode(null));
        assertThrows(IllegalArgumentException.class, () -> codec.encode(new Object()));
    }
}
