package connectivity;

/** Told when the app's access and version check has answered. */
public interface ConnectivityListener {
    void onAccessChecked();
}
