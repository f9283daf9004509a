// Plain stand-in for a library task base class that the library copy app.transaction.BaseTask
// extends; it has no members.
package app.transaction;

/** A task. */
public abstract class Task {
}
