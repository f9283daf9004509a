// Plain stand-in for the lifecycle library's ViewModelInitializer under the app's name for it:
// the model class and the function that creates it from the creation extras.
package viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * How to create the view model of one class.
 */
public class Initializer {

    public final Class modelClass;
    public final Function1<Extras, Object> creator;

    public Initializer(Class modelClass, Function1<Extras, Object> creator) {
        this.modelClass = modelClass;
        this.creator = creator;
    }
}
