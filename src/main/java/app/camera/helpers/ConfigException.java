/*
 * A checked exception that carries an ErrorCode alongside its message.
 */
package app.camera.helpers;

public final class ConfigException extends Exception {
    public final ErrorCode error;

    public ConfigException(ErrorCode error, String message) {
        super(message);
        this.error = error;
    }
}
