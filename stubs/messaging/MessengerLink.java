// Stand-in for Flutter's binary messenger (variant 0) and the Wear listener's unregister step (variant 1).
package messaging;

import java.util.HashMap;
import java.util.Map;

public final class MessengerLink {

    /**
     * A plain public map. Flutter's binary messenger is an interface offering send and
     * setMessageHandler.
     */
    public final Map<String, Object> handlers = new HashMap<>();

    public MessengerLink() {
    }

    public MessengerLink(int variant, Object listener) {
    }
}
