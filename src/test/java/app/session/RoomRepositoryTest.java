package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.remote.RemoteApi;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import roomserver.RoomServer;

// The plain Application while com.milelia.App is not in the build yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomRepositoryTest {

    /** Fetches the room off the main thread, running what it hands to the main thread meanwhile. */
    private SessionController join(RemoteApi api, String roomId) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SessionController controller = new SessionController(context, new UsageLimiter(context.getSharedPreferences("room-" + roomId, 0), 3_600_000L, 36_000_000L));
        RoomRepository repository = new RoomRepository(api, controller);
        Deferred<Object> fetch = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.fetchRoom(roomId, false, continuation));
        while (!fetch.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return controller;
    }

    @Test
    public void sameRoomIdGivesTheSameSession() throws Exception {
        RoomServer server = RoomServer.start(0);
        try {
            RemoteApi api = new RemoteApi("http://localhost:" + server.port() + "/");
            SessionController first = join(api, "ABCD1234");
            SessionController second = join(api, "ABCD1234");
            SessionController other = join(api, "ZZZZ0000");
            assertEquals(first.session.getSessionId(), second.session.getSessionId());
            assertNotEquals(first.session.getSessionId(), other.session.getSessionId());
            first.closeSession();
            second.closeSession();
            other.closeSession();
        } finally {
            server.stop();
        }
    }
}
