// Plain stand-in for the lifecycle library's CreationExtras under the app's name for it.
package viewmodel;

/**
 * Extra values a view model is created with.
 */
public class Extras {
}
