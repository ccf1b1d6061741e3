/*
 * Maps a fixed call number to a UrlLauncherHandler method: 0 canLaunchUrl, 1 launchUrl, 2
 * openUrlInApp, 3 supportsCustomTabs, 4 closeWebView. An unlisted number throws
 * NullPointerException, which ChannelCallback.accept turns into an error reply.
 */
package app.urllauncher;

import app.channels.ChannelCallback;

import java.util.List;

/**
 * Calls the UrlLauncherHandler method numbered as in PluginHelpers.setUpUrlLauncherApi.
 */
public final class UrlLauncherCallback extends ChannelCallback {
    private final UrlLauncherHandler handler;

    public UrlLauncherCallback(UrlLauncherHandler handler, int call) {
        super(call);
        this.handler = handler;
    }

    @Override
    protected Object invoke(int call, List<Object> args) {
        return switch (call) {
            case 0 -> handler.canLaunchUrl(args);
            case 1 -> handler.launchUrl(args);
            case 2 -> handler.openUrlInApp(args);
            case 3 -> handler.supportsCustomTabs(args);
            case 4 -> handler.closeWebView(args);
            default -> throw null;
        };
    }
}
