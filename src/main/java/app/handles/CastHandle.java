package app.handles;

/**
 * A handle that PluginHelpers.throwIfNotNullHandle refuses whenever one is given.
 */
public final class CastHandle {
}
