/*
 * Declares an abstract Task subtype that adds no members of its own.
 */
package app.transaction;

public abstract class BaseTask extends Task {}
