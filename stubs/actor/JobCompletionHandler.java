// Stand-in for kotlinx coroutines' actor completion handler: reports the cause and closes the queue.
package actor;

import app.watch.WatchBridge;

import kotlinx.coroutines.channels.Channel;

public final class JobCompletionHandler {

    private final CompletionCallback onComplete;
    private final WatchBridge actor;

    public JobCompletionHandler(CompletionCallback onComplete, WatchBridge actor) {
        this.onComplete = onComplete;
        this.actor = actor;
    }

    public void invoke(Throwable cause) {
        onComplete.onComplete(cause);
        ((Channel) actor.third).close(cause);
    }
}
