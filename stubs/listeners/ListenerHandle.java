// Stand-in for Play services' listener holder.
package listeners;

import android.os.Looper;

import support.WearMessageApi;

public final class ListenerHandle {

    /**
     * Key ignores listener, unlike Play services.
     */
    public final HandleKey key = new HandleKey();
    public final Looper looper;
    public final WearMessageApi.Listener listener;

    public ListenerHandle(Looper looper, WearMessageApi.Listener listener) {
        this.looper = looper;
        this.listener = listener;
    }
}
