// Plain stand-in for the installations library's persisted installation entry, as the library
// branch of app.analytics.EventUploadManager (its entry builder) builds it.
package app.analytics;

/** A persisted installation: id, status, tokens and their times. */
public class DetailItemViewHolder {

    public final String fid;
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String fisError;

    public DetailItemViewHolder(String fid, int registrationStatus, String authToken, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
