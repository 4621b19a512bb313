package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.milelia.security.presentation.splash.SplashActivity;

import configserver.ConfigServer;
import roomserver.RoomServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: SplashActivity under the app's own App, with the room server and the config
 * server stand-ins on this machine. It follows each activity that the current one starts and saves a
 * PNG of each screen and its view tree under target/start/.
 *
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RoomServer room = RoomServer.start(8090);
        ConfigServer config = ConfigServer.start(Paths.get("stubs/configserver/remote_config.json"), 8091);
        File out = new File("target/start");
        out.mkdirs();
        try {
            Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            for (int i = 0; next != null && i < 10; i++) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                for (int t = 0; t < 20 && shadowOf(activity).peekNextStartedActivity() == null; t++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                }
                String name = i + "-" + type.getSimpleName();
                save(activity.getWindow().getDecorView(), new File(out, name + ".png"));
                try (PrintWriter tree = new PrintWriter(new File(out, name + ".txt"))) {
                    dump(activity.getWindow().getDecorView(), "", tree);
                }
                System.out.println("start: " + name);
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            room.stop();
            config.stop();
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void dump(View view, String indent, PrintWriter tree) {
        tree.println(indent + view.getClass().getSimpleName()
                + (view.getId() != View.NO_ID ? " #" + Integer.toHexString(view.getId()) : "")
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", tree);
            }
        }
    }
}
