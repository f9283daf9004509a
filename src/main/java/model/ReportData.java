package model;

/**
 * Placeholder a report request holds until the reply's rows are read; it counts the rows read.
 */
public final class ReportData {
    public int rowCount;

    /**
     * The count is stored as given; no range is checked.
     */
    public ReportData(int rowCount) {
        this.rowCount = rowCount;
    }
}
