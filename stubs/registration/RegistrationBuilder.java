// Stand-in for Play services' registration builder.
package registration;

import events.StreamChannel;

import messaging.MessengerLink;

public final class RegistrationBuilder {

    public Object holder;
    public StreamChannel register;
    public MessengerLink unregister;
    public int methodKey;
}
