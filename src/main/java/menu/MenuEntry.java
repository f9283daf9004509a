package menu;

/**
 * Type of MainActivity's menuEntry field. No code reads or writes that field, so the type has no
 * members.
 */
public class MenuEntry {
}
