/*
 * Activity that creates the messenger and then builds the bridge on it in onCreate, keeping no
 * reference to the bridge itself.
 */
package com.arcanerelics.arcanehub;

import android.app.Activity;
import android.os.Bundle;

import app.watch.WatchBridge;

import messaging.MessengerLink;

public final class MainActivity extends Activity {

    /**
     * Public so that tests can read the handlers registered on it once the activity is set up.
     */
    public final MessengerLink messenger = new MessengerLink();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WatchBridge(this, messenger);
    }
}
