package app.model;

/**
 * Mutable holder. name starts as an empty string rather than null, and id at zero.
 */
public final class BankEntry { 
    public int id; 
    public String name = ""; 
    
    public BankEntry() {
    }
}
