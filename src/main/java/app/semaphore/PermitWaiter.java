/*
 * Waiter for an OwnedLock that forwards cancellation watching, context, resume and completeResume
 * straight to its SuspensionImpl delegate. Only tryResume adds behavior: it passes the delegate a
 * TaggedHook holding the lock and this waiter as the cancel callback, and when the delegate hands
 * back a non-null token it stores claimedValue as the lock's owner through OwnedLock.ownerUpdater.
 * CompletionHandler kind 0 later unlocks with that same claimedValue.
 */
package app.semaphore;

import app.billing.ErrorLogger;

import concurrent.LinkedSegment;

import context.ExecutionContext;

import functions.CancelCallback;

import hooks.TaggedHook;

import values.Empty;

import waiting.SegmentWaiter;
import waiting.Suspension;
import waiting.SuspensionImpl;

public final class PermitWaiter implements Suspension, SegmentWaiter {

  public final OwnedLock owner;
  public final SuspensionImpl delegate;
  public final Object claimedValue;

  public PermitWaiter(OwnedLock lock, SuspensionImpl suspension, Object lockOwner) {
    this.owner = lock;
    this.delegate = suspension;
    this.claimedValue = lockOwner;
  }

  @Override
  public final void watchCancellation(LinkedSegment segment, int index) {
    delegate.watchCancellation(segment, index);
  }

  @Override
  public final ErrorLogger tryResume(Object obj, CancelCallback onCancel) {
    OwnedLock semaphore = this.owner;
    Empty value = (Empty) obj;
    TaggedHook handler = new TaggedHook(semaphore, 1, this);
    ErrorLogger errorLogger = delegate.tryResume(value, handler);
    // A null result leaves the lock's owner field unchanged and is returned as is.
    if (errorLogger != null) {
      Object permitWaiter = this.claimedValue;
      OwnedLock.ownerUpdater.set(semaphore, permitWaiter);
    }
    return errorLogger;
  }

  @Override
  public final ExecutionContext getContext() {
    return delegate.context;
  }

  @Override
  public final void resume(Object obj) {
    delegate.resume(obj);
  }

  @Override
  public final void completeResume(Object obj) {
    delegate.completeResume(obj);
  }
}
