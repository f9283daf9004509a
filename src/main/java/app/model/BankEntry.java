package app.model;

/**
 * Mutable holder. title starts as an empty string rather than null, and count at zero.
 */
public final class BankEntry { 
    public int count; 
    public String title = ""; 
    
    public BankEntry() {
    }
}
