package com.google.android.gms.internal.measurement;

import app.tasks.f_2;

import java.util.ArrayList;

/**
 * Session of the payment services (the NP screens): NPHomePage fills it from the extras it is
 * started with, and the NP screens read it. The report lists are handed from the answer handlers
 * to the list screens through it.
 */
public final class G1_2 {
    /** JSON converter that request builders share; made on first use. */
    public static f_2 C;
    /** Service codes the member may use. */
    public static String[] d = new String[0];
    /** Whether the session was opened for one service (ATstatus). */
    public static boolean e;
    /** Version of the local service database. */
    public static int f;
    /** Service type (Sertype) the session was opened for; empty for the full home page. */
    public static String g = "";
    /** Session key (sesionkey), sent as SSNID. */
    public static String h = "";
    /** Access key (accesskey), sent as ASKEY. */
    public static String i = "";
    /** App name: dialog titles, the local database name and the image folder. */
    public static String j = "";
    /** Latitude, longitude and accuracy of the member's location. */
    public static String k = "";
    public static String l = "";
    public static String m = "";
    /** Base URL of the payment services. */
    public static String n = "";
    /** Theme colour, as Color.parseColor reads it. */
    public static String o = "";
    /** Utility transactions. */
    public static ArrayList p;
    /** Wallet and settlement report rows. */
    public static ArrayList q;
    /** Credit card bill report rows. */
    public static ArrayList r;
    /** AEPS and Aadhaar Pay report rows. */
    public static ArrayList s;
    /** UPI report rows. */
    public static ArrayList t;

    // Settings of the NPHomePage_test page, which sets them itself.
    public static String merchantId = "";
    public static String clientCode = "";
    public static String defaultLatitude = "";
    public static String defaultMenuCode = "";
    public static boolean remoteMenuEnabled;

    private G1_2() {
    }
}
