package app.model;

/**
 * Mutable holder of one dynamic form field. isRequired starts false, the flags at zero and the
 * strings null.
 */
public final class FieldSpec {
    public boolean isRequired; 
    public int validateFlag; 
    public int fixedFlag; 
    public String key; 
    public String label; 
    public String type; 

    public FieldSpec() {
    }
}
