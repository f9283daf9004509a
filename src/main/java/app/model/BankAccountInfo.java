package app.model;

/**
 * bankId is a boxed Long, so it starts null rather than zero.
 */
public final class BankAccountInfo {
   public Long bankId; 
   public String bankName; 
   
   public BankAccountInfo() {
   }
}
