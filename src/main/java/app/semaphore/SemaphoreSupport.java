/*
 * Holds the shared NO_OWNER marker and a factory making a new OwnedLock with false.
 */
package app.semaphore;

import app.billing.ErrorLogger;

public abstract class SemaphoreSupport {

  public static final ErrorLogger noOwner = new ErrorLogger(1, "NO_OWNER");

  public static OwnedLock newSemaphore() {
    boolean eventual = false;
    return new OwnedLock(eventual);
  }
}
