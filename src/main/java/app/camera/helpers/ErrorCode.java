package app.camera.helpers;

/**
 * The code a ConfigException carries. No code is named yet.
 */
public enum ErrorCode {
}
