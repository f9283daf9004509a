// Plain stand-in for the Play services client library's connection result under its obfuscated
// name (com.google.android.gms.common.b_2), as the library branches of TaskRunnable and the
// first-commit copies of the client API (app.play) reach it: the result code t, 0 for success.
package com.google.android.gms.common;

/**
 * The result of connecting to a Play services API.
 */
public class b_2 {

    public final int t;

    public b_2(int code) {
        this.t = code;
    }

    /**
     * Prints the raw code only, whereas the Play services result names the status and adds
     * resolution and message.
     */
    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + t + "}";
    }
}
