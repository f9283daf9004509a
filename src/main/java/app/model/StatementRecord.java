/*
 * Carries one statement or outstanding row as public String fields that callers assign directly;
 * there is no parsing or formatting here.
 */
package app.model;

/**
 * One row of a member statement or outstanding report.
 */
public final class StatementRecord {
    public String openingBalance;
    public String providerName;
    public String totalCredit;
    public String totalDebit;
    public String commissionStatus;
    public String commissionPercent;
    public String memberCode;
    public String firmName;
    public String refill;
    public String received;
    public String debit;
    public String outstanding;
    public String balance;
    public String detailValue;
    public String balanceValue;
    public String title;
    public String detail;

    /**
     * Leaves every field null, so readers must handle unset values.
     */
    public StatementRecord() {
    }
}
