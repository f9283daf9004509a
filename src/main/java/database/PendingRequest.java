package database;

import android.content.Context;
import android.content.SharedPreferences;

import config.ServerConfig;

/**
 * The app's session preferences: the remembered user name that a signed-out app signs in with
 * again, and the push messaging token with whether it has reached the server yet.
 */
public final class PendingRequest {
    /**
     * These keys are built once, when the class is first used, so ServerConfig.prefix must be set
     * before then; prefix "ab" gives "ab_User_Name_KEY", and a later change of prefix does not
     * reach the keys.
     */
    public final static String KEY_USER_NAME = ServerConfig.prefix + "_User_Name_KEY";
    public final static String tokenKey = ServerConfig.prefix + "_Token_KEY";
    /** Set once the stored token has been sent to the server. */
    public final static String sentKey = ServerConfig.prefix + "_isTokenSent";
    /** The user for whom the stored token was sent. */
    public final static String tokenUserKey = ServerConfig.prefix + "_Token_User_KEY";
    public final SharedPreferences preferences;

    public PendingRequest(Context context) {
        // The file name reads prefix on every construction, unlike the keys above.
        preferences = context.getSharedPreferences(ServerConfig.prefix + "_Session", Context.MODE_PRIVATE);
    }

    /** Stores a new messaging token; a token that differs from the stored one is still to be sent. */
    public final void saveToken(String token) {
        // A null token, or the one already stored, is ignored so the sent flag stays as it is.
        if (token == null || token.equals(preferences.getString(tokenKey, ""))) {
            return;
        }
        // Token and flag go in one edit, so they are never stored apart; apply writes in the
        // background.
        preferences.edit().putString(tokenKey, token).putBoolean(sentKey, false).apply();
    }
}
