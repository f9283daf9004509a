package app.recharge;

/** Run when a report request has finished and its rows are stored. */
public interface RefreshTask extends Runnable {
}
