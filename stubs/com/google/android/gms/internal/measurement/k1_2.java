// Plain stand-in for the app-measurement library's settings cache (a library internal under an
// obfuscated name), as the library branch of app.callbacks4.ActionCallback reads and writes it
// through w1.a.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Cached settings values. */
public class k1_2 {

    /** Set when the cache is stale. */
    public Object b = new AtomicBoolean(false);
    /** The string values, or null before the first read. */
    public Object c;
    public Object d_2 = new HashMap();
    public Object e = new HashMap();
    public Object f = new HashMap();
    public Object g = new HashMap();
    /** The version of the cache; a new object on every reset. */
    public Object h = new Object();
}
