// Stand-in for Play services' Wearable message API; deliver plays the watch sending a message.
package support;

import android.content.Context;
import android.os.Handler;

import api.ApiClient;
import api.ApiSettings;

import java.util.ArrayList;
import java.util.List;

import listeners.ListenerHandle;

public final class WearMessageApi extends ApiClient {

    public static final List<ListenerHandle> listeners = new ArrayList<>();

    public interface Listener {

        /**
         * Gets the path and bytes directly, unlike the Wearable message listener, which gets a
         * MessageEvent.
         */
        void onMessageReceived(String path, byte[] data);
    }

    public WearMessageApi(Context context, ApiSettings settings) {
        super(context, settings);
    }

    public static void deliver(String path, byte[] data) {
        for (ListenerHandle handle : listeners) {
            new Handler(handle.looper).post(() -> handle.listener.onMessageReceived(path, data));
        }
    }
}
