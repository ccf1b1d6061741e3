/*
 * One shared instance using the ChannelCodec format unchanged; the private constructor allows no
 * others.
 */
package app.videoplayer;

import app.channels.ChannelCodec;

/**
 * The codec of the video player channels.
 */
public final class VideoPlayerCodec extends ChannelCodec {
    public static final VideoPlayerCodec INSTANCE = new VideoPlayerCodec();

    private VideoPlayerCodec() {
    }
}
