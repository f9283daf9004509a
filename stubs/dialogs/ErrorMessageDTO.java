// Plain stand-in for the crash reporter's send-reports dialog data (a library internal reached by
// the library branch of app.callbacks.DialogClickListener); only the read field.
package dialogs;

/** The crash reporter's prompt with the settings it answers. */
public class ErrorMessageDTO {

    /** The crash reporter's report settings (app.callbacks.ReportSettings). */
    public Object settings;
}
