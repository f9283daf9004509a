package app.model;

/**
 * Mutable holder. title starts empty rather than null, and iconResId at zero.
 */
public final class MenuItem3 {
   public int iconResId; 
   public String title = ""; 
   
   public MenuItem3() {
   }
}
