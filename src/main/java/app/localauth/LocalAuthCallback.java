/*
 * Maps a fixed call number to a LocalAuthHandler method: 0 isDeviceSupported, 1
 * deviceCanSupportBiometrics, 2 stopAuthentication, 3 getEnrolledBiometrics, 4 authenticate. An
 * unlisted number throws NullPointerException, which ChannelCallback.accept turns into an error
 * reply.
 */
package app.localauth;

import app.channels.ChannelCallback;

import java.util.List;

/**
 * Calls the LocalAuthHandler method numbered as in PluginHelpers.setUpLocalAuthApi.
 */
public final class LocalAuthCallback extends ChannelCallback {
    private final LocalAuthHandler handler;

    public LocalAuthCallback(LocalAuthHandler handler, int call) {
        super(call);
        this.handler = handler;
    }

    @Override
    protected Object invoke(int call, List<Object> args) {
        return switch (call) {
            case 0 -> handler.isDeviceSupported(args);
            case 1 -> handler.deviceCanSupportBiometrics(args);
            case 2 -> handler.stopAuthentication(args);
            case 3 -> handler.getEnrolledBiometrics(args);
            case 4 -> handler.authenticate(args);
            default -> throw null;
        };
    }
}
