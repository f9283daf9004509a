/*
 * Unsupported-operation error that carries the missing feature; its message is built on demand
 * from the stored feature.
 */
package app.play;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {

    public final com.google.android.gms.common.d feature;

    public MissingFeatureException(com.google.android.gms.common.d feature) {
        super();
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // String concatenation calls toString on feature, and a null feature prints as null.
        return "Missing " + feature;
    }
}
