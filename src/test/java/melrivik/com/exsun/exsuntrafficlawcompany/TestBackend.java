package melrivik.com.exsun.exsuntrafficlawcompany;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Server;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.UserJsonData;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend replacement (backend.Server) in-process, sign-in through the app's HttpUtils,
 * and waiting for answers on the main looper.
 */
public class TestBackend {

    private static Server server;

    /** Starts the server once (free port), reloads the data file's data and points the app at it. */
    public static Server start() throws Exception {
        if (server == null) server = Server.start(0);
        server.reload();
        String base = "http://127.0.0.1:" + server.port() + "/";
        GlobalUrl.BASE_URL = base + "api/";
        GlobalUrl.TOKEN_CHANGE = null;
        System.setProperty("device.hub.url", base);
        return server;
    }

    /** Signs in with the app's loginService, keeps the token in GlobalUrl.TOKEN_CHANGE and returns it. */
    public static String signIn(String user, String pwd) throws Exception {
        UserJsonData data = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, null)
                .create(HttpUtils.HttpInterface.class).loginService(user, pwd).execute().body();
        GlobalUrl.TOKEN_CHANGE = data != null && data.isSuccess() ? data.getReturnValue() : null;
        return GlobalUrl.TOKEN_CHANGE;
    }

    /** Idles the main looper until cond holds; AssertionError after 30 s. */
    public static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            Thread.sleep(20);
        }
    }

    /** Idles the main looper until the app's calls have ended and their callbacks have run. */
    public static void settle() throws Exception {
        waitFor(() -> HttpUtils.genericClient(GlobalUrl.TOKEN_CHANGE).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Base URL of a server answering every call with 200 and an error body without a return value. */
    public static String errorReplies() throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            byte[] b = "{\"IsSuccess\":false,\"Msg\":\"登录已过期\",\"ReturnValue\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        return "http://127.0.0.1:" + s.getAddress().getPort() + "/api/";
    }

    /** A port that takes calls and answers none; closing it ends them, so they fail. */
    public static ServerSocket silent() throws IOException {
        ServerSocket s = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        List<Socket> held = new CopyOnWriteArrayList<>();
        new Thread(() -> {
            try {
                while (true) held.add(s.accept());
            } catch (IOException closed) {
                for (Socket c : held) try { c.close(); } catch (IOException ignored) { }
            }
        }).start();
        return s;
    }

    public static Server server() {
        return server;
    }
}
