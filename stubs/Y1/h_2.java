// Plain stand-in for a library class (renamed Y1.h_2) that only the library constructor of
// app.callbacks3.SettlementCallback (mode 10) takes.
package Y1;

public class h_2 {
}
