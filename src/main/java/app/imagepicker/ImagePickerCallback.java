/*
 * Maps a fixed call number to an ImagePickerHandler method: 0 pickImages, 1 pickVideos, 2
 * pickMedia, 3 retrieveLostResults. The number comes from construction, and ChannelCallback.accept
 * wraps the return value or exception into the reply.
 */
package app.imagepicker;

import app.channels.ChannelCallback;

import java.util.List;

/**
 * Calls the ImagePickerHandler method numbered as in PluginHelpers.setUpImagePickerApi.
 */
public final class ImagePickerCallback extends ChannelCallback {
    private final ImagePickerHandler handler;

    public ImagePickerCallback(ImagePickerHandler handler, int call) {
        super(call);
        this.handler = handler;
    }

    @Override
    protected Object invoke(int call, List<Object> args) {
        return switch (call) {
            case 0 -> handler.pickImages(args);
            case 1 -> handler.pickVideos(args);
            case 2 -> handler.pickMedia(args);
            case 3 -> handler.retrieveLostResults(args);
            default -> throw null;
        };
    }
}
