package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.module.RoleMainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its users run it here: the backend replacement in-process, the launcher screen
 * signs in with a user of the data file (admin / 123456) and the main screen shows; prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Activity main = Robolectric.buildActivity(RoleMainActivity.class, signIn("admin", "123456")).setup().get();
        TestBackend.waitFor(() -> true);
        List<String> texts = texts(main.getWindow().getDecorView());
        System.out.println("Main screen: " + texts);
        assertEquals("[查车, 数据统计, 消息, 功能]", texts.subList(texts.size() - 4, texts.size()).toString());
    }

    /** Signs in through the launcher screen and returns the intent it starts (the main screen's). */
    static Intent signIn(String user, String pwd) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The texts of the shown text views, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
