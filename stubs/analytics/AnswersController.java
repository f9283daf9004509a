// Plain stand-in for the analytics kit's controller (its settings), as a library branch of
// TaskRunner reaches it.
package analytics;

/**
 * The analytics settings holder.
 */
public class AnswersController {

    public final Settings settings = new Settings();

    /** Keeps the last settings data. */
    public static class Settings {

        public Object data;
        public String json;

        public void set(Object data, String json) {
            this.data = data;
            this.json = json;
        }
    }
}
