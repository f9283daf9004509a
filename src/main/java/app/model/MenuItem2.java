package app.model;

/**
 * Plain mutable holder. title starts null and iconResId starts at zero.
 */
public final class MenuItem2 {
   public String title; 
   public int iconResId; 
   
   public MenuItem2() {
   }
}
