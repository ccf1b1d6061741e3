package app.camera.entry;

/**
 * A part of a ConfigEntry.
 */
public final class EntrySecond {
}
