package melrivik.com.exsun.exsuntrafficlawcompany;

import android.os.Looper;

import java.util.concurrent.Callable;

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

    public static Server server() {
        return server;
    }
}
