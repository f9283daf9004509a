// Plain stand-in for the crash reporter's preference store (a library internal reached by the
// library branch of app.callbacks.DialogClickListener); only the read field.
package prefs;

/** The crash reporter's preferences. */
public class ReportPrefs {

    /** The holder of the SharedPreferences (app.wrapper.TaggedHolder of kind 5). */
    public Object holder;
}
