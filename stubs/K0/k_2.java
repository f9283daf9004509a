// Plain stand-in for the work library's work manager implementation under its obfuscated name
// (K0.k_2), as the library branch of app.util.AppConfig (the work manager's enqueue) casts itself
// to it.
package K0;

import app.util.AppConfig;

/** The work manager. */
public abstract class k_2 extends AppConfig {

    /** The background executor. */
    public TaskExecutor k0 = new TaskExecutor();
}
