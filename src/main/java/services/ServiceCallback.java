package services;

import listeners.PermissionListener;

/** The permission prompt's result listener, under the name the home screen uses. */
public interface ServiceCallback extends PermissionListener {
}
