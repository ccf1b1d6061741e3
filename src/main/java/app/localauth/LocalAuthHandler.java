/*
 * Declaration order matches the call numbers 0 to 4 that LocalAuthCallback switches on. Each
 * return value must be a type ChannelCodec can encode.
 */
package app.localauth;

import java.util.List;

/**
 * The calls of the local auth channels, handed in by the plugin that owns them. Each takes the
 * message's arguments and returns the reply's value.
 */
public interface LocalAuthHandler {
    Object isDeviceSupported(List<Object> args);

    Object deviceCanSupportBiometrics(List<Object> args);

    Object stopAuthentication(List<Object> args);

    Object getEnrolledBiometrics(List<Object> args);

    Object authenticate(List<Object> args);
}
