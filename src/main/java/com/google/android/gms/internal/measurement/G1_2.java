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
    public static f_2 jsonConverter;
    /** Service codes the member may use. */
    public static String[] serviceCodes = new String[0];
    /** Whether the session was opened for one service (ATstatus). */
    public static boolean singleService;
    /** Version of the local service database. */
    public static int databaseVersion;
    /** Service type (Sertype) the session was opened for; empty for the full home page. */
    public static String serviceType = "";
    /** Session key (sesionkey), sent as SSNID. */
    public static String sessionKey = "";
    /** Access key (accesskey), sent as ASKEY. */
    public static String accessKey = "";
    /** App name: dialog titles, the local database name and the image folder. */
    public static String appName = "";
    /** Latitude, longitude and accuracy of the member's location. */
    public static String latitude = "";
    /**
     * Kept as the text they arrive in; empty, never null, until the session is filled.
     */
    public static String longitude = "";
    public static String accuracy = "";
    /** Base URL of the payment services. */
    public static String baseUrl = "";
    /** Theme colour, as Color.parseColor reads it. */
    public static String themeColour = "";
    /** Utility transactions. */
    public static ArrayList utilityTransactions;
    /** Wallet and settlement report rows. */
    public static ArrayList walletReports;
    /** Credit card bill report rows. */
    public static ArrayList creditCardReports;
    /** AEPS and Aadhaar Pay report rows. */
    public static ArrayList aepsReports;
    /** UPI report rows. */
    public static ArrayList upiReports;

    // Settings of the NPHomePage_test page, which sets them itself.
    public static String merchantId = "";
    public static String clientCode = "";
    public static String defaultLatitude = "";
    public static String defaultMenuCode = "";
    public static boolean remoteMenuEnabled;

    /**
     * Static holder only: one session per process, so opening a second session overwrites the
     * first.
     */
    private G1_2() {
    }
}
