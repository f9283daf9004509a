// Plain stand-in for the component library's factory interface, as the library branch of
// app.callbacks2.CallbackHandler implements it.
package components;

import app.callbacks.ImagePickerHelper;

/** Makes a component from its container. */
public interface ComponentCreator {

    Object create(ImagePickerHelper container);
}
