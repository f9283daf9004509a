/*
 * Abstract AppState subclass with no members, extended by SequenceUtils.
 */
package app.sequence;

import app.remote.AppState;

public abstract class SequenceBase extends AppState {
}
