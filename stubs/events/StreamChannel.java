// Stand-in for Flutter's event channel (variant 0) and the Wear listener's register step (variant 1).
package events;

import android.content.IntentFilter;

import api.ApiClient;

import listeners.ListenerHandle;

import messaging.MessengerLink;

import support.MultiCallback;
import support.WearMessageApi;

import tasks.TaskSource;

public final class StreamChannel {

    private final Object first;
    private String name;

    public StreamChannel(MessengerLink messenger, String name) {
        this.first = messenger;
        this.name = name;
    }

    public StreamChannel(WearMessageApi.Listener listener, ListenerHandle handle, IntentFilter[] filters, int variant) {
        this.first = handle;
    }

    /**
     * Stores the handler itself in the map. Flutter's event channel wraps it before calling
     * setMessageHandler.
     */
    public void setHandler(MultiCallback handler) {
        ((MessengerLink) first).handlers.put(name, handler);
    }

    public void register(ApiClient client, TaskSource source) {
        WearMessageApi.listeners.add((ListenerHandle) first);
    }
}
