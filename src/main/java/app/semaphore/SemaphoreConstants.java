/*
 * Static settings for the semaphore: the slot count per segment and a spin limit, each read
 * through SystemProps under a kotlinx.coroutines.semaphore property key, plus four named
 * ErrorLogger markers; SemaphoreSegment writes CANCELLED into a slot on cancellation.
 */
package app.semaphore;

import app.billing.ErrorLogger;

import concurrent.SystemProps;

public abstract class SemaphoreConstants {

  public static final int MAX_SPIN_CYCLES;
  public static final ErrorLogger PERMIT;
  public static final ErrorLogger TAKEN;
  public static final ErrorLogger BROKEN;
  public static final ErrorLogger CANCELLED;
  public static final int SEGMENT_SIZE;

  static {
    MAX_SPIN_CYCLES = SystemProps.getInt(
      "kotlinx.coroutines.semaphore.maxSpinCycles",
      100,
      0,
      0,
      12
    );

    PERMIT = new ErrorLogger(1, "PERMIT");
    TAKEN = new ErrorLogger(1, "TAKEN");
    BROKEN = new ErrorLogger(1, "BROKEN");
    CANCELLED = new ErrorLogger(1, "CANCELLED");

    SEGMENT_SIZE = SystemProps.getInt(
      "kotlinx.coroutines.semaphore.segmentSize",
      16,
      0,
      0,
      12
    );
  }
}
