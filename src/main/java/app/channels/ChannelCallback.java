/*
 * Bridges a decoded channel message to one numbered handler call. accept casts the message to an
 * argument list and passes it, with the call number fixed at construction, to the subclass's
 * invoke. It replies exactly once with a list.
 */
package app.channels;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Calls one handler method, chosen by its number, with a message's arguments. The reply is a list
 * holding the result or, when the call throws, the error's class name and message.
 */
public abstract class ChannelCallback implements BiConsumer<Object, Consumer<Object>> {
    private final int call;

    protected ChannelCallback(int call) {
        this.call = call;
    }

    protected abstract Object invoke(int call, List<Object> args);

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object message, Consumer<Object> reply) {
        // On success the reply has one element, the result. On failure it has two: the exception's
        // simple class name and its message, which may be null.
        List<Object> wrapped = new ArrayList<>();
        try {
            // The cast sits inside the try, so a message that is not a List becomes an error
            // reply; only RuntimeException is caught, so an Error escapes with no reply.
            wrapped.add(invoke(call, (List<Object>) message));
        } catch (RuntimeException e) {
            wrapped.add(e.getClass().getSimpleName());
            wrapped.add(e.getMessage());
        }
        reply.accept(wrapped);
    }
}
