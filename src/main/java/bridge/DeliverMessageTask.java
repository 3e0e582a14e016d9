/*
 * Packages one watch message's path and data into a map and emits it through the event sink stored
 * in the bridge's second field. When no sink is attached, the message is dropped without error.
 */
package bridge;

import app.watch.WatchBridge;

import channel.EventEmitter;

import java.util.HashMap;
import java.util.Map;

public final class DeliverMessageTask implements Runnable {

    private final WatchBridge bridge;
    private final String path;
    private final String data;

    public DeliverMessageTask(WatchBridge bridge, String path, String data, int variant) {
        this.bridge = bridge;
        this.path = path;
        this.data = data;
    }

    @Override
    public void run() {
        // The sink is read when the task runs, not when it is built, so whichever listener is
        // attached at that moment gets the message. MultiCallback sets and clears this field.
        EventEmitter sink = (EventEmitter) bridge.second;
        if (sink != null) {
            Map<String, String> message = new HashMap<>();
            message.put("path", path);
            message.put("data", data);
            sink.success(message);
        }
    }
}
