/*
 * Binds a channel name on a PluginMessenger to a handler that works on decoded values. setHandler
 * wraps the handler so that incoming bytes are decoded with the codec before it runs. Each value
 * it replies with is encoded before going back. The task queue given at construction goes to the
 * messenger with every registration.
 */
package app.channels;

import androidx.annotation.Nullable;

import app.messaging.PluginMessenger;
import app.tasks.MessengerTaskQueue;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * One named channel on a messenger, whose messages and replies the codec turns into bytes and back.
 */
public final class ChannelRequest {
    private final PluginMessenger messenger;
    private final String name;
    private final ChannelCodec codec;
    @Nullable
    private final MessengerTaskQueue taskQueue;

    public ChannelRequest(PluginMessenger messenger, String name, ChannelCodec codec) {
        // Registers with no task queue.
        this(messenger, name, codec, null, 0);
    }

    /**
     * flags is taken as the callers give it (they all pass 28) and not read here.
     */
    public ChannelRequest(PluginMessenger messenger, String name, ChannelCodec codec,
            @Nullable MessengerTaskQueue taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /**
     * Registers handler for this channel: it gets each decoded message with a way to reply, and
     * the reply is encoded. A null handler clears the channel.
     */
    public void setHandler(@Nullable BiConsumer<Object, Consumer<Object>> handler) {
        // A null handler is passed straight through and is not wrapped, so the messenger receives
        // null to clear the channel.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.accept(codec.decode(message), value -> reply.accept(codec.encode(value))), taskQueue);
    }
}
