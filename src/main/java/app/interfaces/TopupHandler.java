package app.interfaces;

/**
 * Implemented by the screens that ask which wallet to use before a request (through the wallet
 * choice dialog of BaseActivity) and that reset their form after a completed transaction.
 */
public interface TopupHandler {
    /** A transaction went through; the screen clears or refreshes its form. */
    void onSuccess();

    /** A wallet was chosen (1 the main wallet, 2 the second one); the screen goes on with it. */
    void onWalletSelected(int walletIndex);
}
