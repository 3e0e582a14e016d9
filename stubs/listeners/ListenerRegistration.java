// Stand-in for Play services' listener registration.
package listeners;

import com.google.android.gms.internal.mlkit_vision_digital_ink.Ld;

import support.UnregisterListenerTask;

public final class ListenerRegistration {

    public final Ld register;

    /**
     * Drops unregister, unlike Play services' registration.
     */
    public ListenerRegistration(Ld register, UnregisterListenerTask unregister) {
        this.register = register;
    }
}
