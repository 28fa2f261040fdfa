package testsupport;

import static java.nio.charset.StandardCharsets.UTF_8;

import app.settings.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/**
 * Runs the directory server stand-in (stubs/server/DirectoryServer.java) as a child process on
 * 127.0.0.1 and points AppConfig.serverUrl at it. Use it as a @Rule (not a @ClassRule: under
 * Robolectric only the test's own class loader sees the app's AppConfig). The process starts at
 * the first test that needs it, since the source launcher takes seconds, and stops when the test
 * JVM ends; every later test gets it back with its data file reloaded and its counters cleared.
 */
public final class ServerRule extends ExternalResource {

    private static Process process;
    private static String url;
    private static String key;
    private static Path dir;

    @Override
    protected void before() throws Throwable {
        if (process == null || !process.isAlive()) {
            start();
        } else {
            call("POST", "reset", "");
        }
        AppConfig.serverUrl = url;
    }

    private static void start() throws IOException {
        dir = Paths.get("").toAbsolutePath();
        while (!Files.exists(dir.resolve("stubs/server/DirectoryServer.java"))) {
            dir = dir.getParent();
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Process started = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/server/DirectoryServer.java", String.valueOf(port))
                .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(started.getInputStream(), UTF_8)).readLine();
        if (line == null || !line.startsWith("listening ")) {
            started.destroy();
            throw new IllegalStateException("directory server did not start: " + line);
        }
        url = "http://127.0.0.1:" + port + "/";
        key = line.substring(line.indexOf("key=") + 4);
        process = started;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
    }

    /** The key the server hands out at initialization (pref Api_Enc_SecretKey). */
    public String key() {
        return key;
    }

    /** The delete/report requests and feedback the server has recorded, as JSON {"Records": [...]}. */
    public String records() throws IOException {
        return call("GET", "records", "");
    }

    /** Reloads the server over a copy of data.txt with these [settings] lines added (later lines win). */
    public void useSettings(String... lines) throws IOException {
        Path copy = Files.createTempFile("data", ".txt");
        Files.writeString(copy, Files.readString(dir.resolve("stubs/server/data.txt")) + "[settings]\n" + String.join("\n", lines) + "\n");
        call("POST", "reset", copy.toString());
    }

    private static String call(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setRequestMethod(method);
        if (!body.isEmpty()) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
