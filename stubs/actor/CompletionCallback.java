// Stand-in for kotlinx coroutines' actor completion callback.
package actor;

public interface CompletionCallback {

    void onComplete(Throwable cause);
}
