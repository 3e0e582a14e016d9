/*
 * Method-call handler that answers every call as not implemented, whatever the method name or
 * arguments.
 */
package compat;

import app.watch.WatchBridge;

import callbacks.ResultCallback;

public final class CallHandler {

    public CallHandler(int variant, WatchBridge bridge) {
    }

    public void onMethodCall(String method, Object arguments, ResultCallback result) {
        result.notImplemented();
    }
}
