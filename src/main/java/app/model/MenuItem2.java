package app.model;

/**
 * Plain mutable holder. text starts null and position starts at zero.
 */
public final class MenuItem2 {
   public String text; 
   public int position; 
   
   public MenuItem2() {
   }
}
