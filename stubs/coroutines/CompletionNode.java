// Stand-in for kotlinx coroutines' completion handler node.
package coroutines;

import actor.JobCompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionNode implements Function1<Throwable, Unit> {

    private final JobCompletionHandler handler;

    public CompletionNode(JobCompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(Throwable cause) {
        handler.invoke(cause);
        return Unit.INSTANCE;
    }
}
