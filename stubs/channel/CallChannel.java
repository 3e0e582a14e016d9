// Stand-in for Flutter's method channel.
package channel;

import compat.CallHandler;

import messaging.MessengerLink;

public final class CallChannel {

    private final MessengerLink messenger;
    private final String name;

    public CallChannel(MessengerLink messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Stores the handler itself in the map. Flutter's method channel wraps it before calling
     * setMessageHandler.
     */
    public void setHandler(CallHandler handler) {
        messenger.handlers.put(name, handler);
    }
}
