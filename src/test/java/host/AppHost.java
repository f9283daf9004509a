package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (build/start.sh): runs the app in Robolectric against the server stand-in and
 * does the lines typed on standard input (see Host), printing the screen after each, until the
 * input ends. Not a test: surefire leaves it out (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Screens go to standard output here; the tests pass null and read each screen from
        // perform's result instead.
        Host host = new Host(System.out);
        try {
            host.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // The loop ends only at end of input, then stop runs in finally.
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                host.perform(line);
            }
        } finally {
            host.stop();
        }
    }

    public static void main(String[] args) {
        // Run through JUnitCore so the Robolectric runner sets up the app environment.
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code tells the start script whether the session failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
