// Plain stand-in for the Play services client library's API feature under its obfuscated name
// (com.google.android.gms.common.d), as the first-commit copies of the client API (app.play)
// name it.
package com.google.android.gms.common;

/**
 * A feature of a Play services API.
 */
public class d {
}
