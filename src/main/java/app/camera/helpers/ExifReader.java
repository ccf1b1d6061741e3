/*
 * Returns the flash state fixed at construction unchanged, with no range check, so values outside
 * 1 to 4 pass through.
 */
package app.camera.helpers;

/**
 * Reads a capture's flash state, 1-based: 1 UNKNOWN, 2 NONE, 3 READY, 4 FIRED.
 */
public final class ExifReader {
    private final int flashState;

    public ExifReader(int flashState) {
        this.flashState = flashState;
    }

    public int getFlashState() {
        return flashState;
    }
}
