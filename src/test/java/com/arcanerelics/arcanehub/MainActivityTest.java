/*
 * Drives a full round trip in three rounds of watch messages: one before any listener attaches,
 * one while a listener is attached, and one after cancel. Only the middle round may reach the
 * event list. The method channel is then checked by passing a result whose notImplemented clears
 * that list.
 */
package com.arcanerelics.arcanehub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import compat.CallHandler;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import support.*;

// The host: starts the app, plays the Dart side through the messenger and the watch.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bridgesWatchToDart() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> events = new ArrayList<>();
        MultiCallback stream = (MultiCallback) app.messenger.handlers.get("com.arcanerelics.arcoin/watch_events");
        // Each round delivers one Wear message and two broadcasts, the second without extras. It
        // then idles the main looper so the posted listener call and both broadcasts run, in the
        // order they were posted.
        Runnable send = () -> {
            WearMessageApi.deliver("/w", new byte[] {'d'});
            app.sendBroadcast(new Intent("com.example.ar_coin.WATCH_MESSAGE").putExtra("path", "/b").putExtra("data", "x"));
            app.sendBroadcast(new Intent("com.example.ar_coin.WATCH_MESSAGE"));
            shadowOf(Looper.getMainLooper()).idle();
        };
        // No sink is attached yet, so the messages from this round are dropped.
        send.run();
        stream.onListen(null, events::add);
        send.run();
        stream.onCancel(null);
        // After cancel the sink is null again, so this round is dropped too.
        send.run();
        // Index 2 is the broadcast without extras. Its map holds two null values, and it is
        // removed so the exact comparison below sees only the other two events.
        assertEquals("[null, null]", ((Map) events.remove(2)).values().toString());
        assertEquals(List.of(Map.of("path", "/w", "data", "d"), Map.of("path", "/b", "data", "x")), events);
        ((CallHandler) app.messenger.handlers.get("com.arcanerelics.arcoin/watch")).onMethodCall("m", null, () -> events.clear());
        // The result passed above empties the list when notImplemented is called, so an empty list
        // shows the call was answered that way.
        assertTrue(events.isEmpty());
    }
}
