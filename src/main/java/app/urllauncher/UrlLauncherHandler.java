/*
 * Declaration order matches the call numbers 0 to 4 that UrlLauncherCallback switches on. Each
 * return value must be a type ChannelCodec can encode.
 */
package app.urllauncher;

import java.util.List;

/**
 * The calls of the URL launcher channels, handed in by the plugin that owns them. Each takes the
 * message's arguments and returns the reply's value.
 */
public interface UrlLauncherHandler {
    Object canLaunchUrl(List<Object> args);

    Object launchUrl(List<Object> args);

    Object openUrlInApp(List<Object> args);

    Object supportsCustomTabs(List<Object> args);

    Object closeWebView(List<Object> args);
}
