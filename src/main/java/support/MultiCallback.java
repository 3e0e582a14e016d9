/*
 * Stream handler that stores the listener's event sink in the bridge's second field on listen and
 * clears it on cancel. DeliverMessageTask reads that field to decide whether a message is emitted
 * at all.
 */
package support;

import app.watch.WatchBridge;

import channel.EventEmitter;

public final class MultiCallback {

    private final WatchBridge bridge;

    public MultiCallback(int variant, WatchBridge bridge) {
        this.bridge = bridge;
    }

    public MultiCallback(int variant) {
        this.bridge = null;
    }

    public void onListen(Object arguments, EventEmitter sink) {
        // This replaces any earlier sink, so only the most recent listener receives events.
        bridge.second = sink;
    }

    public void onCancel(Object arguments) {
        bridge.second = null;
    }
}
