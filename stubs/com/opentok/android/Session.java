/*
 * Stand-in for the OpenTok (Vonage Video) SDK's Session, which no registry serves. It works in
 * process: every Session that connects with the same session id joins one room; published streams,
 * signals and connection events reach the other members (signals reach the sender too, as in the
 * SDK), and listeners are called on the main thread. Tokens and the API key are not checked.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public static class Builder {
        private final Context context;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, sessionId);
        }
    }

    /** The connected sessions of each session id. */
    private static final Map<String, List<Session>> ROOMS = new HashMap<>();

    final Context context;
    private final String sessionId;
    private Connection connection;
    private final List<PublisherKit> publishers = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();
    private SessionListener sessionListener;
    private SignalListener signalListener;
    private ConnectionListener connectionListener;

    Session(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public String getSessionId() {
        return sessionId;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        signalListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    private List<Session> others() {
        synchronized (ROOMS) {
            List<Session> room = new ArrayList<>(ROOMS.getOrDefault(sessionId, new ArrayList<>()));
            room.remove(this);
            return room;
        }
    }

    public void connect(String token) {
        // The connect token itself is stored as the connection's data, so getData returns the
        // whole token here; in the OpenTok SDK, getData returns only the data string that was
        // attached when the token was generated.
        connection = new Connection(UUID.randomUUID().toString(), token);
        List<Session> others = others();
        synchronized (ROOMS) {
            ROOMS.computeIfAbsent(sessionId, id -> new ArrayList<>()).add(this);
        }
        post(() -> {
            if (sessionListener != null) sessionListener.onConnected(this);
            for (Session other : others) {
                other.connectionEvent(connection, true);
                connectionEvent(other.connection, true);
                for (PublisherKit publisher : new ArrayList<>(other.publishers)) {
                    if (publisher.stream != null) streamEvent(publisher.stream, true);
                }
            }
        });
    }

    private void connectionEvent(Connection other, boolean created) {
        if (connectionListener == null || connection == null) return;
        if (created) connectionListener.onConnectionCreated(this, other);
        else connectionListener.onConnectionDestroyed(this, other);
    }

    private void streamEvent(Stream stream, boolean received) {
        if (sessionListener == null || connection == null) return;
        if (received) sessionListener.onStreamReceived(this, stream);
        else sessionListener.onStreamDropped(this, stream);
    }

    public void publish(PublisherKit publisher) {
        Stream stream = new Stream(connection, publisher);
        publisher.session = this;
        publisher.stream = stream;
        publishers.add(publisher);
        publisher.start();
        post(() -> {
            if (publisher.listener != null) publisher.listener.onStreamCreated(publisher, stream);
            for (Session other : others()) other.streamEvent(stream, true);
        });
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        if (!publishers.remove(publisher) || stream == null) return;
        publisher.stop();
        publisher.stream = null;
        for (SubscriberKit subscriber : new ArrayList<>(stream.subscribers)) subscriber.release();
        post(() -> {
            if (publisher.listener != null) publisher.listener.onStreamDestroyed(publisher, stream);
            for (Session other : others()) other.streamEvent(stream, false);
        });
    }

    public void subscribe(SubscriberKit subscriber) {
        subscriber.session = this;
        subscribers.add(subscriber);
        subscriber.stream.subscribers.add(subscriber);
        post(() -> {
            if (subscriber.listener != null) subscriber.listener.onConnected(subscriber);
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        subscribers.remove(subscriber);
        subscriber.release();
    }

    public void sendSignal(String type, String data) {
        Connection from = connection;
        if (from == null) return;
        List<Session> room = others();
        room.add(this);
        post(() -> {
            for (Session member : room) {
                if (member.signalListener != null) member.signalListener.onSignalReceived(member, type, data, from);
            }
        });
    }

    public void disconnect() {
        if (connection == null) return;
        for (PublisherKit publisher : new ArrayList<>(publishers)) unpublish(publisher);
        for (SubscriberKit subscriber : new ArrayList<>(subscribers)) unsubscribe(subscriber);
        synchronized (ROOMS) {
            List<Session> room = ROOMS.get(sessionId);
            if (room != null) room.remove(this);
        }
        Connection gone = connection;
        List<Session> others = others();
        post(() -> {
            for (Session other : others) other.connectionEvent(gone, false);
            if (sessionListener != null) sessionListener.onDisconnected(this);
            connection = null;
        });
    }
}
