/*
 * Checks RoomRepository.fetchRoom against a local RoomServer: the same room id yields the same
 * session id, a later join on the same controller updates its audio-only flags, and a stopped
 * server leaves the controller without a session. Each fetch runs as a coroutine on the IO
 * dispatcher while the test thread keeps draining the main looper, because the fetch hands work to
 * the main thread and would otherwise never complete. Controllers are built with a UsageLimiter on
 * a preferences file named after the room.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import roomserver.RoomServer;

@RunWith(RobolectricTestRunner.class)
public class RoomRepositoryTest {

    /** Fetches the room off the main thread, running what it hands to the main thread meanwhile. */
    private SessionController join(RemoteApi api, String roomId) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Each room gets its own preferences file, so usage counted in one room does not limit
        // another.
        SessionController controller = new SessionController(context, new UsageLimiter(context.getSharedPreferences("room-" + roomId, 0), 3_600_000L, 36_000_000L));
        return join(api, roomId, controller, false);
    }

    private SessionController join(RemoteApi api, String roomId, SessionController controller, boolean audioOnly) throws InterruptedException {
        RoomRepository repository = new RoomRepository(api, controller);
        // async on the IO dispatcher keeps the network call off the test thread.
        Deferred<Object> fetch = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.fetchRoom(roomId, audioOnly, continuation));
        // Polling every 5 ms while idling the main looper runs what the fetch posts there;
        // blocking on the Deferred instead would stall both sides.
        while (!fetch.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return controller;
    }

    @Test
    public void sameRoomIdGivesTheSameSession() throws Exception {
        // The server is started on port 0, and the test builds the URL from the port it reports.
        RoomServer server = RoomServer.start(0);
        try {
            RemoteApi api = new RemoteApi("http://localhost:" + server.port() + "/");
            SessionController first = join(api, "ABCD1234");
            SessionController second = join(api, "ABCD1234");
            SessionController other = join(api, "ZZZZ0000");
            // Both joins of ABCD1234 get one session id, while ZZZZ0000 gets a different one.
            assertEquals(first.session.getSessionId(), second.session.getSessionId());
            assertNotEquals(first.session.getSessionId(), other.session.getSessionId());
            first.closeSession();
            second.closeSession();
            other.closeSession();
        } finally {
            server.stop();
        }
    }

    @Test
    public void cameraJoinAfterAnAudioOnlyJoinIsNoLongerAudioOnly() throws Exception {
        RoomServer server = RoomServer.start(0);
        try {
            RemoteApi api = new RemoteApi("http://localhost:" + server.port() + "/");
            SessionController controller = join(api, "AUDIO001");
            controller.closeSession();
            // The same controller is reused after closeSession, so this checks that a join
            // overwrites the flags left by the previous one.
            join(api, "AUDIO001", controller, true);
            assertTrue(controller.settings.audioOnlyCall);
            controller.closeSession();
            join(api, "CAMERA01", controller, false);
            // A join that is not audio-only clears both settings.audioOnlyCall and the
            // controller's own audioOnly.
            assertFalse(controller.settings.audioOnlyCall);
            assertFalse(controller.audioOnly);
            controller.closeSession();
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableRoomServerConnectsNothing() throws Exception {
        RoomServer server = RoomServer.start(0);
        // Stopping the server before joining leaves nothing listening on its port.
        server.stop();
        SessionController controller = join(new RemoteApi("http://localhost:" + server.port() + "/"), "ABCD1234");
        assertNull(controller.session);
        // Without a room, no session is made and sessionState is 0.
        assertEquals(0, (int) controller.sessionState.getValue());
    }
}
