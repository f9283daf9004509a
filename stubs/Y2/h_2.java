// Plain stand-in for a library listener (renamed Y2.h_2) told by
// app.callbacks3.SettlementCallback.hideView that a swiped view was dismissed.
package Y2;

public interface h_2 {

    void a(int state);
}
