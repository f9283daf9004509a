/*
 * Linked segment holding SEGMENT_SIZE atomic state slots. Cancelling a waiter stores the CANCELLED
 * marker in its slot and then reports the slot cleaned to the base class. toString reports the id
 * and hash code, for example SemaphoreSegment[id=3, hashCode=42].
 */
package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.billing.ErrorLogger;

import concurrent.LinkedSegment;

import context.ExecutionContext;

public final class SemaphoreSegment extends LinkedSegment {

  public final AtomicReferenceArray states;

  public SemaphoreSegment(long id, SemaphoreSegment prev, int cleanedAndPointers) {
    super(id, prev, cleanedAndPointers);
    int size = SemaphoreConstants.SEGMENT_SIZE;
    // Array length and getSlotCount both read SEGMENT_SIZE, so indexes 0 through SEGMENT_SIZE - 1
    // are the valid slots.
    this.states = new AtomicReferenceArray(size);
  }

  @Override
  public final int getSlotCount() {
    return SemaphoreConstants.SEGMENT_SIZE;
  }

  @Override
  public final void onCancellation(int index, ExecutionContext context) {
    ErrorLogger cancelled = SemaphoreConstants.CANCELLED;
    states.set(index, cancelled);
    onSlotCleaned();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
    sb.append(id);
    sb.append(", hashCode=");
    int hash = hashCode();
    sb.append(hash);
    sb.append(']');
    return sb.toString();
  }
}
