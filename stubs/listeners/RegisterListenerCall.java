// Stand-in for Play services' register-listener call.
package listeners;

import api.ApiClient;

import tasks.TaskSource;

public final class RegisterListenerCall {

    private final ListenerRegistration registration;
    private final TaskSource source;

    public RegisterListenerCall(ListenerRegistration registration, TaskSource source) {
        this.registration = registration;
        this.source = source;
    }

    public void run(ApiClient client) {
        registration.register.register(client, source);
    }
}
