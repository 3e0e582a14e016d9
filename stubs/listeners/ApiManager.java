// Stand-in for Play services' API manager: message 8 runs a queued call on its looper.
package listeners;

import android.os.Handler;
import android.os.Looper;

import api.ApiClient;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskSource;

public final class ApiManager {

    public final AtomicInteger sequence = new AtomicInteger();
    public final Handler handler;

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper, message -> {
            if (message.what != 8) return false;
            QueuedCall queued = (QueuedCall) message.obj;
            queued.call.run(queued.client);
            return true;
        });
    }

    public void prepareTask(TaskSource source, int methodKey, ApiClient client) {
    }
}
