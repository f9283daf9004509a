/*
 * Contract for a client that connects with a ServiceAccessor and a set of scopes, reports its
 * connecting, connected and ready states, and disconnects. It takes an account, a ClientCallback
 * and a ResponseHandler, and exposes its scopes, features, endpoint and version.
 */
package app.play;

import app.callbacks3.ResponseHandler;
import client.ClientCallback;
import client.ServiceAccessor;

import java.util.Set;

public abstract interface ConnectionClient
{
  public abstract boolean isConnected();
  
  public abstract boolean isConnecting();
  
  public abstract void connect(ServiceAccessor accessor, Set scopes);
  
  public abstract void disconnect();
  
  public abstract boolean isReady();
  
  public abstract Set getScopes();
  
  public abstract void setAccount(String account);
  
  public abstract void onStop();
  
  public abstract void setCallback(ClientCallback callback);
  
  public abstract com.google.android.gms.common.d[] getFeatures();
  
  public abstract String getEndpoint();
  
  public abstract int getVersion();
  
  public abstract void setResultHandler(ResponseHandler handler);
}
