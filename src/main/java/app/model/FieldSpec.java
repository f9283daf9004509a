package app.model;

/**
 * Mutable settings holder. enabled starts false, the numbers at zero and the strings null.
 */
public final class FieldSpec {
    public boolean enabled; 
    public int retries; 
    public int timeout; 
    public String host; 
    public String user; 
    public String token; 

    public FieldSpec() {
    }
}
