/*
 * Maps a fixed call number to a PreferencesHandler method: 0 remove, 1 setBool, 2 setString, 3
 * setInt, 4 setDouble, 5 setEncodedStringList, 6 setDeprecatedStringList, 7 clear, 8 getAll. An
 * unlisted number throws NullPointerException, which ChannelCallback.accept turns into an error
 * reply.
 */
package app.preferences;

import app.channels.ChannelCallback;

import java.util.List;

/**
 * Calls the PreferencesHandler method numbered as in PluginHelpers.setUpPreferencesApi.
 */
public final class PreferencesCallback extends ChannelCallback {
    private final PreferencesHandler handler;

    public PreferencesCallback(PreferencesHandler handler, int call) {
        super(call);
        this.handler = handler;
    }

    @Override
    protected Object invoke(int call, List<Object> args) {
        return switch (call) {
            case 0 -> handler.remove(args);
            case 1 -> handler.setBool(args);
            case 2 -> handler.setString(args);
            case 3 -> handler.setInt(args);
            case 4 -> handler.setDouble(args);
            case 5 -> handler.setEncodedStringList(args);
            case 6 -> handler.setDeprecatedStringList(args);
            case 7 -> handler.clear(args);
            case 8 -> handler.getAll(args);
            default -> throw null;
        };
    }
}
