// Plain stand-in for the analytics kit's settings data, as a library branch of TaskRunner reaches
// it.
package settings;

/**
 * Settings data of the analytics kit.
 */
public class SettingsData {
}
