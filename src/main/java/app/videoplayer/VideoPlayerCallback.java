/*
 * Maps a fixed call number to a VideoPlayerHandler method: 0 initialize, 1 setMixWithOthers, 2
 * create, 3 dispose, 4 setLooping, 5 setVolume, 6 setPlaybackSpeed, 7 play, 8 position, 9 seekTo,
 * 10 pause. The number comes from construction, and ChannelCallback.accept wraps the return value
 * or exception into the reply.
 */
package app.videoplayer;

import app.channels.ChannelCallback;

import java.util.List;

/**
 * Calls the VideoPlayerHandler method numbered as in PluginHelpers.setUpVideoPlayerApi.
 */
public final class VideoPlayerCallback extends ChannelCallback {
    private final VideoPlayerHandler handler;

    public VideoPlayerCallback(VideoPlayerHandler handler, int call) {
        super(call);
        this.handler = handler;
    }

    @Override
    protected Object invoke(int call, List<Object> args) {
        return switch (call) {
            case 0 -> handler.initialize(args);
            case 1 -> handler.setMixWithOthers(args);
            case 2 -> handler.create(args);
            case 3 -> handler.dispose(args);
            case 4 -> handler.setLooping(args);
            case 5 -> handler.setVolume(args);
            case 6 -> handler.setPlaybackSpeed(args);
            case 7 -> handler.play(args);
            case 8 -> handler.position(args);
            case 9 -> handler.seekTo(args);
            case 10 -> handler.pause(args);
            // An unlisted number throws NullPointerException, which accept reports as an error
            // reply.
            default -> throw null;
        };
    }
}
