package app.targets;

/**
 * A target that PluginHelpers.throwIfNotNull refuses whenever one is given.
 */
public final class CastTarget {
}
