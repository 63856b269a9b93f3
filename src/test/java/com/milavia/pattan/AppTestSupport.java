package com.milavia.pattan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.milavia.pattan.backend.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the backend stand-in over the catalogue (or a test's own data) before each test, and
 * lets the main looper run until the app's answers arrive.
 */
public abstract class AppTestSupport {

    public static final String CATALOGUE = "stubs/backend/catalogue.json";

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(dataFile());
        server.useAsHttpProxy();
    }

    /** The catalogue the server reads; a test may give its own. */
    protected String dataFile() throws Exception {
        return CATALOGUE;
    }

    /** The catalogue as JSON, for a test to change and serve(). */
    protected static JSONObject catalogue() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8));
    }

    /** Restarts the server over the given data. */
    protected void serve(JSONObject data) throws Exception {
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = BackendServer.start(file.getPath());
        server.useAsHttpProxy();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Runs the main looper until done holds, for at most 10 s. The clock moves on with it, so
     * that delayed work on the background loopers (Picasso's) runs too.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** The title of the dialog shown last, or null when none is showing. */
    public static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }
}
