// Plain stand-in for the app-compat library's menu model (MenuBuilder) under the second name the
// library branches of the app's dispatch classes use.
package menu;

/** A menu. */
public interface MenuBuilder extends MenuModel {
}
