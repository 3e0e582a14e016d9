// Stand-in for ML Kit's task callables: variant 1 runs a callable in a span, variant 2 finds an in-progress download.
package callables;

import app.watch.WatchBridge;

import com.google.common.util.concurrent.Futures;

import java.util.Map;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

    private final int variant;
    private final Object first;
    private final Object second;

    public TaskCallable(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() throws Exception {
        if (variant == 1) return ((Callable) second).call();
        Object future = ((Map) ((WatchBridge) first).fourth).get(second);
        return future != null ? future : Futures.immediateFuture(null);
    }
}
