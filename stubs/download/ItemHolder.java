// Plain stand-in for the JSON library's object-constructor interface under the name the library
// branch of app.handler.ActionHandler (the EnumSet constructor) implements.
package download;

/** Makes a new instance. */
public interface ItemHolder {

    Object m();
}
