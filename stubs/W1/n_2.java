// Plain stand-in for a library class (renamed W1.n_2) that only the library constructor of
// app.callbacks3.SettlementCallback (mode 10) takes.
package W1;

public class n_2 {
}
