package app.model;

/**
 * time is a boxed Long, so it starts null rather than zero.
 */
public final class BankAccountInfo {
   public Long time; 
   public String label; 
   
   public BankAccountInfo() {
   }
}
