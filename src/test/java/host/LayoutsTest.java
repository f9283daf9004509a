/*
 * Inflates each layout resource whose XML lies in the app's own layout folder, using the app theme
 * and a throwaway parent, and collects every layout that throws instead of stopping at the first.
 * The test fails with that list, or when too few layouts were found.
 */
package host;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app (src/main/res/layout) inflates with the app's theme, as its screens, rows and dialogs inflate it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // Wrapping the application context in AppTheme lets theme attribute references in the
        // layouts resolve as they would on a themed screen.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.belvador.R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : com.belvador.R.layout.class.getFields()) {
            // The path is relative to the test's working directory. It keeps only R.layout fields
            // that have an XML file in this folder.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue;
            }
            count++;
            try {
                // getInt(null) reads the static resource id. The parent only supplies layout
                // params for the root element, because attachToRoot is false and nothing is added
                // to it.
                inflater.inflate(field.getInt(null), new FrameLayout(inflater.getContext()), false);
            } catch (RuntimeException e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        // Requiring more than 100 layouts stops an empty run, such as one with a wrong working
        // directory, from passing with no failures.
        assertTrue(failed.toString(), count > 100 && failed.isEmpty());
    }
}
