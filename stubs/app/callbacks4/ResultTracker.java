// Plain stand-in for a play-services result tracker (a library internal that the library
// constructor of app.callbacks4.ActionCallback keeps); no member is called.
package app.callbacks4;

/** Tracks pending results. */
public class ResultTracker {
}
