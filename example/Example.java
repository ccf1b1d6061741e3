/*
 * Registers a URL launcher handler on a host messenger through PluginHelpers and sends one
 * canLaunchUrl message encoded with the URL launcher codec, then prints the decoded reply. It then
 * prints what PluginHelpers.mergeConfigs gives for one key held at two levels.
 */
import app.camera.helpers.ConfigBuilder;
import app.camera.helpers.ConfigKey;
import app.camera.helpers.ConfigResult;
import app.camera.helpers.ConfigValue;
import app.camera.helpers.PluginHelpers;
import app.host.HostMessenger;
import app.urllauncher.UrlLauncherCodec;
import app.urllauncher.UrlLauncherHandler;

import java.util.List;

/** Registers the URL launcher channels on the host's messenger, sends one message, then merges two configs. */
public class Example {
    public static void main(String[] args) {
        HostMessenger messenger = new HostMessenger();
        PluginHelpers.setUpUrlLauncherApi(messenger, new UrlLauncherHandler() {
            public Object canLaunchUrl(List<Object> args) { return ((String) args.get(0)).startsWith("https:"); }
            public Object launchUrl(List<Object> args) { return false; }
            public Object openUrlInApp(List<Object> args) { return false; }
            public Object supportsCustomTabs(List<Object> args) { return false; }
            public Object closeWebView(List<Object> args) { return null; }
        });
        UrlLauncherCodec codec = UrlLauncherCodec.INSTANCE;
        // The URL goes in a one-element list because the handler reads its argument at index 0.
        Object reply = codec.decode(messenger.send("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                codec.encode(List.of("https://example.org"))));
        System.out.println("canLaunchUrl replied " + reply);

        ConfigKey quality = new ConfigKey("quality");
        ConfigBuilder base = ConfigBuilder.create();
        // base holds quality at REQUIRED with 95, and source holds it at OPTIONAL with 80;
        // REQUIRED sorts above OPTIONAL.
        base.insert(quality, ConfigValue.REQUIRED, 95);
        ConfigBuilder source = ConfigBuilder.create();
        source.insert(quality, ConfigValue.OPTIONAL, 80);
        ConfigResult merged = PluginHelpers.mergeConfigs(base, source);
        // retrieve reads the value at the highest level the merged config holds for quality, and
        // getValue names that level.
        System.out.println("merged quality " + merged.retrieve(quality) + " at " + merged.getValue(quality));
    }
}
