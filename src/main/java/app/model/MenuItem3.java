package app.model;

/**
 * Mutable holder. body starts empty rather than null, and priority at zero.
 */
public final class MenuItem3 {
   public int priority; 
   public String body = ""; 
   
   public MenuItem3() {
   }
}
