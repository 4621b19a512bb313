/* Stand-in for the OpenTok SDK's Subscriber and its Builder (see Session and SubscriberKit). */
package com.opentok.android;

import android.content.Context;

public class Subscriber extends SubscriberKit {

    public static class Builder {
        private final Stream stream;
        private BaseVideoRenderer renderer;

        public Builder(Context context, Stream stream) {
            this.stream = stream;
        }

        public Builder renderer(BaseVideoRenderer renderer) {
            this.renderer = renderer;
            return this;
        }

        public Subscriber build() {
            return new Subscriber(stream, renderer);
        }
    }

    Subscriber(Stream stream, BaseVideoRenderer renderer) {
        super(stream, renderer);
    }
}
