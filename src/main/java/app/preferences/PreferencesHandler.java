/*
 * Declaration order matches the call numbers 0 to 8 that PreferencesCallback switches on. Every
 * method takes the decoded argument list, and each return value must be a type ChannelCodec can
 * encode.
 */
package app.preferences;

import java.util.List;

/**
 * The calls of the shared preferences channels, handed in by the plugin that owns them. Each takes the
 * message's arguments and returns the reply's value.
 */
public interface PreferencesHandler {
    Object remove(List<Object> args);

    Object setBool(List<Object> args);

    Object setString(List<Object> args);

    Object setInt(List<Object> args);

    Object setDouble(List<Object> args);

    Object setEncodedStringList(List<Object> args);

    Object setDeprecatedStringList(List<Object> args);

    Object clear(List<Object> args);

    Object getAll(List<Object> args);
}
