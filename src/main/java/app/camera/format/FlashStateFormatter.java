/*
 * Turns the 1-based flash state that ExifReader reports into its name through a fixed switch, so a
 * getFlashState() of 3 gives READY. The class holds no state and has no public constructor.
 */
package app.camera.format;

/**
 * Names the 1-based flash states in the style of PluginHelpers.imageFormatName.
 */
public final class FlashStateFormatter {
    private FlashStateFormatter() {
    }

    /** Any state other than 1 to 4 gives the string "null". */
    public static String toName(final int state) {
        return switch (state) {
            case 1 -> "UNKNOWN";
            case 2 -> "NONE";
            case 3 -> "READY";
            case 4 -> "FIRED";
            default -> "null";
        };
    }
}
