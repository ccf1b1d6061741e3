package app.camera.helpers;

/**
 * A value stored in a use case config.
 */
public final class SelectorOption {
}
