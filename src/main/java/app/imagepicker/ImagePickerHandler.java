/*
 * Declaration order matches the call numbers ImagePickerCallback switches on, 0 to 3; a return
 * value must be a type ChannelCodec can encode.
 */
package app.imagepicker;

import java.util.List;

/**
 * The calls of the image picker channels, handed in by the plugin that owns them. Each takes the
 * message's arguments and returns the reply's value.
 */
public interface ImagePickerHandler {
    Object pickImages(List<Object> args);

    Object pickVideos(List<Object> args);

    Object pickMedia(List<Object> args);

    Object retrieveLostResults(List<Object> args);
}
