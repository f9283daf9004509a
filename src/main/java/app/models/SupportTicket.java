/*
 * Holds a complaint and its reply as text fields set after empty construction.
 */
package app.models;

/**
 * A complaint and its reply.
 */
public final class SupportTicket {
    public String title;
    public String subject;
    public String description;
    public String date;
    public String reply;
    public String status;

    public SupportTicket() {
    }
}
