/*
 * One callback class with two behaviors picked by kind. Kind 0 treats receiver as an OwnedLock and
 * argument as a PermitWaiter, unlocks the lock for the owner that waiter recorded, and returns
 * Empty.INSTANCE. Any other kind writes the argument string under SettingsStore.VALUE_KEY into the
 * given prefs, has the store save them, and returns null.
 */
package app.semaphore;

import functions.ImageSourceCallback;

import prefs.MutablePrefs;
import prefs.PrefKey;

import store.SettingsStore;

import values.Empty;

public final class CompletionHandler implements ImageSourceCallback {

  // 0: release the lock for the waiter's owner; any other value: store a string setting
  public final int kind;
  public final Object receiver;
  public final Object argument;

  public CompletionHandler(Object receiver, int kind, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        Throwable cause = (Throwable) obj;
        Object owner = ((PermitWaiter) argument).claimedValue;
        OwnedLock semaphore = (OwnedLock) receiver;
        semaphore.unlock(owner);
        return Empty.INSTANCE;
      default:
        MutablePrefs prefs = (MutablePrefs) obj;
        SettingsStore store = (SettingsStore) receiver;
        PrefKey key = SettingsStore.VALUE_KEY;
        String name = (String) argument;
        // The key is set before save runs, so the saved prefs already hold the new value.
        prefs.set(key, name);
        store.save(prefs, name);
        return null;
    }
  }
}
