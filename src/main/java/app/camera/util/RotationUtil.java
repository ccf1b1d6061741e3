/*
 * indices(3) gives {1, 2, 3}, and ordinalOf undoes the offset, so ordinalOf(1) is 0. A count of 0
 * gives an empty array, and a negative count makes the array creation throw
 * NegativeArraySizeException.
 */
package app.camera.util;

/**
 * Helpers for 1-based indices such as rotations and flash states.
 */
public final class RotationUtil {
    private RotationUtil() {
    }

    /** The 1-based indices 1 to count. */
    public static int[] indices(int count) {
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = i + 1;
        }
        return indices;
    }

    /** The 0-based ordinal of a 1-based value, so 2 gives 1. */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
