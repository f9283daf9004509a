package app.location;

/** The location callback ({@link location.LocationCallback}) under the name this class uses. */
public interface LocationUpdateListener extends location.LocationCallback {
}
