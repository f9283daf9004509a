package app.results;

/** Gives the version of the game engine the app runs in, for crash reports; null when none. */
public interface ResultListener {
    /**
     * Callers must accept null, which means no game engine version is known.
     */
    String getUnityVersion();
}
