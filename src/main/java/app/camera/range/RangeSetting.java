/*
 * DEFAULT is one shared instance; the class has no fields or behavior.
 */
package app.camera.range;

/**
 * A dynamic range setting.
 */
public final class RangeSetting {
    public static final RangeSetting DEFAULT = new RangeSetting();
}
