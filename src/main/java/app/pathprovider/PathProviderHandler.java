/*
 * Declaration order matches the call numbers 0 to 6 that PathProviderCallback switches on. Every
 * method takes the decoded argument list, and each return value must be a type ChannelCodec can
 * encode.
 */
package app.pathprovider;

import java.util.List;

/**
 * The calls of the path provider channels, handed in by the plugin that owns them. Each takes the
 * message's arguments and returns the reply's value.
 */
public interface PathProviderHandler {
    Object getTemporaryPath(List<Object> args);

    Object getApplicationSupportPath(List<Object> args);

    Object getApplicationDocumentsPath(List<Object> args);

    Object getApplicationCachePath(List<Object> args);

    Object getExternalStoragePath(List<Object> args);

    Object getExternalCachePaths(List<Object> args);

    Object getExternalStoragePaths(List<Object> args);
}
