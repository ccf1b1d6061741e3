// Stand-in for the host's binary messenger (the Flutter engine, which is not rebuilt here). It
// keeps the handler and task queue set for each channel name and delivers a message sent to a
// name, handing back the reply. Plain: no threads, so a task queue is only kept, never run.
package app.host;

import androidx.annotation.Nullable;

import app.messaging.PluginMessenger;
import app.tasks.MessengerTaskQueue;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class HostMessenger implements PluginMessenger {
    private record Channel(BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler, MessengerTaskQueue taskQueue) {
    }

    private final Map<String, Channel> channels = new HashMap<>();

    @Override
    public MessengerTaskQueue makeTaskQueue() {
        return new MessengerTaskQueue() {
        };
    }

    @Override
    public void setMessageHandler(String channel, @Nullable BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler,
            @Nullable MessengerTaskQueue taskQueue) {
        if (handler == null) {
            channels.remove(channel);
        } else {
            channels.put(channel, new Channel(handler, taskQueue));
        }
    }

    /** The task queue the channel's handler was set with; null for none or no handler. */
    @Nullable
    public MessengerTaskQueue taskQueueOf(String channel) {
        Channel found = channels.get(channel);
        return found == null ? null : found.taskQueue();
    }

    /** Delivers message to the channel's handler and returns its reply; null when no handler is set. */
    @Nullable
    public ByteBuffer send(String channel, @Nullable ByteBuffer message) {
        Channel found = channels.get(channel);
        if (found == null) {
            return null;
        }
        ByteBuffer[] reply = new ByteBuffer[1];
        // Only an answer given before accept returns is kept; a later answer is lost. The Flutter
        // engine, by contrast, passes a reply to the sender's callback whenever it arrives.
        found.handler().accept(message, answer -> reply[0] = answer);
        return reply[0];
    }
}
