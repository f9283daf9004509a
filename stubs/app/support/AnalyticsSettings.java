// Plain stand-in for the answers kit's analytics settings, as the library branch of
// app.analytics.EventUploadManager reads its flush limit.
package app.support;

/** Settings of the session analytics. */
public class AnalyticsSettings {

    /** Most bytes of the events file before it is rolled over. */
    public int flushLimit = 8000;
}
