// Plain stand-in for the crash reporter's report settings (a library internal reached by the
// library branch of app.callbacks.DialogClickListener); only the read field.
package app.callbacks;

/** The crash reporter's report settings. */
public class ReportSettings {

    /** The preferences of the settings (prefs.ReportPrefs). */
    public Object prefs;
}
