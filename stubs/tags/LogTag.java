// Plain stand-in for the error log tags of a library, as a library branch of TaskRunnable reaches
// them.
package tags;

/**
 * The tags of the library's error log.
 */
public enum LogTag {
    DEFAULT
}
