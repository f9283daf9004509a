// Plain stand-in for the lifecycle library's ViewModelProvider.Factory under its obfuscated name
// (androidx.lifecycle.Q_2): create makes the model of a class from the creation extras.
package androidx.lifecycle;

/**
 * Makes view models.
 */
public interface Q_2 {

    O_2 create(Class modelClass, viewmodel.Extras extras);
}
