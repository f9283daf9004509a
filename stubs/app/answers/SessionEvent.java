// Plain stand-in for the answers kit's session event, as the library branch of
// app.analytics.EventUploadManager writes it.
package app.answers;

import java.util.Map;

import app.session.SessionMetadata;

/** One analytics event of a session. */
public class SessionEvent {

    public SessionMetadata metadata;
    public long timestamp;
    public Object type;
    public Map<String, String> details;
    public Map<String, String> customAttributes;
}
