// Plain stand-in for the kit library's timing trace, as the library branch of
// app.callbacks.TaskCallable starts and stops it.
package tracing;

/** Times one step. */
public class Trace {

    public final String name;
    public final long start = System.nanoTime();

    public Trace(String name) {
        this.name = name;
    }

    public void stop() {
    }
}
