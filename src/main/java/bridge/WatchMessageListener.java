/*
 * Forwards messages from the Wear message API to the bridge, decoding the payload bytes as UTF-8
 * so they reach the bridge as text, the same form broadcast messages take.
 */
package bridge;

import app.watch.WatchBridge;

import java.nio.charset.StandardCharsets;

import support.WearMessageApi;

public final class WatchMessageListener implements WearMessageApi.Listener {

    private final WatchBridge bridge;

    public WatchMessageListener(WatchBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onMessageReceived(String path, byte[] data) {
        bridge.onWatchMessage(path, new String(data, StandardCharsets.UTF_8));
    }
}
