/*
 * Stand-in for the OpenTok SDK's Stream (see Session): what one publisher sends into a session; the
 * subscribers that joined it get its frames and audio.
 */
package com.opentok.android;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Stream {
    private final String streamId = UUID.randomUUID().toString();
    private final Connection connection;
    final PublisherKit publisher;
    final List<SubscriberKit> subscribers = new CopyOnWriteArrayList<>();

    Stream(Connection connection, PublisherKit publisher) {
        this.connection = connection;
        this.publisher = publisher;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }

    public boolean hasVideo() {
        return publisher.videoTrack;
    }

    public boolean hasAudio() {
        return publisher.audioTrack && publisher.getPublishAudio();
    }
}
