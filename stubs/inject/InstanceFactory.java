// Plain stand-in for the dependency-injection factory interface of the event transport library,
// as the library branch of app.callbacks2.PaymentResponseHandler implements and reads it.
package inject;

/** Provides an instance. */
public interface InstanceFactory extends ValueProvider {
}
