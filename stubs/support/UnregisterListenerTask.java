// Stand-in for Play services' unregister-listener step; nothing runs it here.
package support;

import listeners.HandleKey;

import registration.RegistrationBuilder;

public final class UnregisterListenerTask {

    public UnregisterListenerTask(RegistrationBuilder builder, HandleKey key) {
    }
}
