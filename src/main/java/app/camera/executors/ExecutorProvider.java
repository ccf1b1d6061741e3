/*
 * Supplies a synchronous Executor: execute runs the command inline, so it finishes or throws
 * before execute returns.
 */
package app.camera.executors;

import java.util.concurrent.Executor;

/**
 * The fallback executor of the executor option: runs each command at once, on the calling thread.
 */
public final class ExecutorProvider implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
