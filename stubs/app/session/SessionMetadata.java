// Plain stand-in for the answers kit's session metadata, as the library branch of
// app.analytics.EventUploadManager writes it into an event.
package app.session;

/** What identifies the app and device of a session. */
public class SessionMetadata {

    public Object appBundleId;
    public Object executionId;
    public Object installationId;
    public Object limitAdTrackingEnabled;
    public Object betaDeviceToken;
    public Object buildId;
    public Object osVersion;
    public Object deviceModel;
    public Object appVersionCode;
    public Object appVersionName;
}
