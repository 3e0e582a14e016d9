/*
 * Broadcast receiver that hands the path and data string extras of each intent to the bridge as a
 * watch message.
 */
package bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.watch.WatchBridge;

public final class WatchMessageReceiver extends BroadcastReceiver {

    private final WatchBridge bridge;

    public WatchMessageReceiver(int variant, WatchBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra comes through as null. MainActivityTest shows a broadcast with neither
        // extra arriving as an event whose two values are both null.
        bridge.onWatchMessage(intent.getStringExtra("path"), intent.getStringExtra("data"));
    }
}
