/*
 * Declares one boolean readiness query for implementers to answer.
 */
package app.callbacks;

public interface StateCheck {
    boolean isReady();
}
