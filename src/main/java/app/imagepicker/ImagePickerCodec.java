/*
 * One shared instance using the ChannelCodec format unchanged; the private constructor allows no
 * others.
 */
package app.imagepicker;

import app.channels.ChannelCodec;

/**
 * The codec of the image picker channels.
 */
public final class ImagePickerCodec extends ChannelCodec {
    public static final ImagePickerCodec INSTANCE = new ImagePickerCodec();

    private ImagePickerCodec() {
    }
}
