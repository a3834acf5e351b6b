// Stand-in for the payment link's cloud (the IoT message broker that iot.LpConnection publishes
// to). No network: it refuses every connection unless a test's own call has allowed it, and keeps
// every message published to it so that a test can read it.
package lpcloud;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LpCloud {
    private static volatile boolean allowed;
    private static final List<Message> published = new CopyOnWriteArrayList<>();

    private LpCloud() {
    }

    /** Lets later connections through (or refuses them again). */
    public static void allowConnections(boolean allow) {
        allowed = allow;
    }

    /** What has been published, oldest first. */
    public static List<Message> published() {
        return published;
    }

    /** Refuses connections again and forgets what was published. */
    public static void reset() {
        allowed = false;
        published.clear();
    }

    public static Connection connect() throws IOException {
        if (!allowed) {
            throw new IOException("Connection refused.");
        }
        return new Connection();
    }

    public interface PublishCallback {
        void onPublished();

        void onPublishFailed(int code, String msg);
    }

    public static final class Message {
        public final String topic;
        public final byte[] payload;

        Message(String topic, byte[] payload) {
            this.topic = topic;
            this.payload = payload;
        }
    }

    public static final class Connection {
        private volatile boolean open = true;

        private Connection() {
        }

        public void publish(String topic, byte[] payload, PublishCallback callback) {
            if (!open) {
                callback.onPublishFailed(-1, "Connection closed.");
                return;
            }
            published.add(new Message(topic, payload));
            callback.onPublished();
        }

        public void close() {
            open = false;
        }
    }
}
