// Plain stand-in for the crash reporter's settings file source (a library internal reached by the
// library branch of app.wrapper.TaggedHolder); only the called members.
package settings;

/** Where the cached settings are kept. */
public class SettingsSource {

    public KitContext context;

    /** The sub-folder of the settings; empty for the files folder itself. */
    public String getPath() {
        return "";
    }
}
