// Plain stand-in for the carousel page transformer's settings (a library internal reached by the
// library branch of app.wrapper.TaggedHolder); no member is read.
package carousel;

/** Carousel settings. */
public class CarouselConfig {
}
