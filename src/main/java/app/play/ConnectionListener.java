/*
 * Callback for connection success and suspension, with an integer cause.
 */
package app.play;

public abstract interface ConnectionListener
{
  public abstract void onConnected();
  
  public abstract void onConnectionSuspended(int cause);
}
