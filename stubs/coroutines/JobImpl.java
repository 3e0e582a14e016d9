// Stand-in for kotlinx coroutines' JobImpl, on the real one.
package coroutines;

import kotlinx.coroutines.DisposableHandle;

public final class JobImpl extends kotlinx.coroutines.JobImpl implements ParentJob {

    public JobImpl() {
        super(null);
    }

    public DisposableHandle attachHandler(boolean onCancelling, boolean invokeImmediately, CompletionNode node) {
        return invokeOnCompletion(onCancelling, invokeImmediately, node);
    }
}
