package app.tasks;

/**
 * A queue that the messenger runs channel handlers on, made by PluginMessenger.makeTaskQueue().
 */
public interface MessengerTaskQueue {
}
