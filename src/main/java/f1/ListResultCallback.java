package f1;

/** The list-loaded callback as the sync steps of the drawer menu get it. */
public interface ListResultCallback extends listeners.ResultCallback {
}
