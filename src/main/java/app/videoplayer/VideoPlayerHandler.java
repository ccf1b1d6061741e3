/*
 * Declaration order matches the call numbers 0 to 10 that VideoPlayerCallback switches on, so a
 * new method must take the next free number there. Every method takes the decoded argument list,
 * and each return value must be a type ChannelCodec can encode.
 */
package app.videoplayer;

import java.util.List;

/**
 * The calls of the video player channels, handed in by the plugin that owns them. Each takes the
 * message's arguments and returns the reply's value.
 */
public interface VideoPlayerHandler {
    Object initialize(List<Object> args);

    Object setMixWithOthers(List<Object> args);

    Object create(List<Object> args);

    Object dispose(List<Object> args);

    Object setLooping(List<Object> args);

    Object setVolume(List<Object> args);

    Object setPlaybackSpeed(List<Object> args);

    Object play(List<Object> args);

    Object position(List<Object> args);

    Object seekTo(List<Object> args);

    Object pause(List<Object> args);
}
