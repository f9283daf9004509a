/*
 * Mutable holder of an email and a name, both starting null.
 */
package app.model;

public final class ContactItem {
    public String email; 
    public String name; 

    public ContactItem() {
    }
}
