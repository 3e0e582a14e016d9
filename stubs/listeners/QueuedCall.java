// Stand-in for Play services' queued API call.
package listeners;

import api.ApiClient;

public final class QueuedCall {

    public final RegisterListenerCall call;
    public final ApiClient client;

    public QueuedCall(RegisterListenerCall call, int sequence, ApiClient client) {
        this.call = call;
        this.client = client;
    }
}
