package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The elapsed-time timer tells the formatted time each second, pauses on stop and goes back on reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListenerHolderTest {
    @Test
    public void ticksPausesAndResets() {
        List<String> told = new ArrayList<>();
        RecordingTimer timer = new RecordingTimer(text -> {
            told.add(text);
            return Unit.INSTANCE;
        });
        ShadowLooper main = ShadowLooper.shadowMainLooper();

        timer.start();
        main.idleFor(Duration.ofMillis(2_100));
        assertEquals("00:02", told.get(told.size() - 1));

        timer.stop();
        main.idleFor(Duration.ofSeconds(5));
        assertEquals(2, timer.getElapsedMillis() / 1000);

        timer.start();
        main.idleFor(Duration.ofMillis(1_000));
        assertEquals("00:03", told.get(told.size() - 1));

        timer.reset();
        assertEquals("00:00", told.get(told.size() - 1));
        timer.release();
        int count = told.size();
        main.idleFor(Duration.ofSeconds(3));
        assertEquals(count, told.size());
    }
}
