/*
 * Callback that receives a failure result object of type b_2.
 */
package app.play;

public abstract interface FailureListener
{
  public abstract void onFailure(com.google.android.gms.common.b_2 result);
}
