// Plain stand-in for the JSON library's object-constructor interface, as the library branch of
// app.wrapper.TaggedHolder (a copy of the library's constructor lookup) implements it.
package construct;

/** Makes a new instance. */
public interface ItemHolder {

    Object createInstance();
}
