/*
 * Maps a fixed call number to a PathProviderHandler method: 0 getTemporaryPath, 1
 * getApplicationSupportPath, 2 getApplicationDocumentsPath, 3 getApplicationCachePath, 4
 * getExternalStoragePath, 5 getExternalCachePaths, 6 getExternalStoragePaths. An unlisted number
 * throws NullPointerException, which ChannelCallback.accept turns into an error reply.
 */
package app.pathprovider;

import app.channels.ChannelCallback;

import java.util.List;

/**
 * Calls the PathProviderHandler method numbered as in PluginHelpers.setUpPathProviderApi.
 */
public final class PathProviderCallback extends ChannelCallback {
    private final PathProviderHandler handler;

    public PathProviderCallback(PathProviderHandler handler, int call) {
        super(call);
        this.handler = handler;
    }

    @Override
    protected Object invoke(int call, List<Object> args) {
        return switch (call) {
            case 0 -> handler.getTemporaryPath(args);
            case 1 -> handler.getApplicationSupportPath(args);
            case 2 -> handler.getApplicationDocumentsPath(args);
            case 3 -> handler.getApplicationCachePath(args);
            case 4 -> handler.getExternalStoragePath(args);
            case 5 -> handler.getExternalCachePaths(args);
            case 6 -> handler.getExternalStoragePaths(args);
            default -> throw null;
        };
    }
}
