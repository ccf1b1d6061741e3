/*
 * Lets plugins register byte-level channel handlers by name; a handler receives the message buffer
 * and a consumer that sends the reply buffer. makeTaskQueue supplies the queues that
 * setMessageHandler accepts, which ChannelRequest passes through when it registers.
 */
package app.messaging;

import androidx.annotation.Nullable;

import app.tasks.MessengerTaskQueue;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The binary messenger the host hands in. Messages and replies cross it as bytes: a handler gets
 * each message sent to its channel name with a way to reply.
 */
public interface PluginMessenger {
    MessengerTaskQueue makeTaskQueue();

    /** Sets the channel's handler, run on taskQueue or, when that is null, on none; a null handler clears the channel. */
    void setMessageHandler(String channel, @Nullable BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler,
            @Nullable MessengerTaskQueue taskQueue);
}
