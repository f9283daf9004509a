/*
 * Averages the throughput of transfers of at least 20000 bytes and, after each fifth accepted
 * sample, maps the average to a tier and restarts; while in tier 5, the second sample already
 * re-tiers.
 */
package app.tasks;

public final class BandwidthEstimator {
    public static BandwidthEstimator instance;
    public int tier;
    public int average;
    public int sampleCount;

    public BandwidthEstimator() {
        tier = 0;
        average = 0;
        sampleCount = 0;
    }

    public synchronized void recordSample(long bytes, long microsec) {
        if (microsec == 0) return;
        if (bytes < 20000) return;
        double bps = (double) bytes / microsec * 8;
        if (bps < 10.0) return;
        // An average of 100 over two samples plus a new 400 sample gives (400 + 200) / 3 = 200.
        average = (int) ((bps + average * sampleCount) / (sampleCount + 1));
        sampleCount++;
        if (sampleCount == 5 || (tier == 5 && sampleCount == 2)) {
            if (average <= 0) tier = 5;
            else if (average < 150) tier = 1;
            else if (average < 550) tier = 2;
            else if (average < 2000) tier = 3;
            else if (average > 2000) tier = 4;
            if (sampleCount == 5) {
                average = 0;
                sampleCount = 0;
            }
        }
    }

    public BandwidthEstimator(int i) {}
}
