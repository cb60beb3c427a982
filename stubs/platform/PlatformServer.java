// Stand-in for the platform's server (a game's server, not rebuilt): a small HTTP server on this machine.
package platform;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the platform's server: answers each request path with the answer given for it, an
 * error answer for any other, and records each request as "path?query body".
 */
public class PlatformServer {
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public PlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(path + (query == null ? "" : "?" + query) + " " + body);
            String answer = answers.getOrDefault(path,
                    "{\"status\":0,\"code\":404,\"msg\":\"no answer for " + path + "\"}");
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    /** Answers requests to path (e.g. "sms/send") with json. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /** The address to give the SDK as tysdk.server. */
    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: the port, then path=answer pairs. */
    public static void main(String[] args) throws IOException {
        PlatformServer stub = new PlatformServer(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            stub.answer(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        System.out.println("platform server stand-in at " + stub.address());
    }
}
