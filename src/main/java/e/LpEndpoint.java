/*
 * Pairs the topic prefix with the open cloud link, both fixed at construction.
 */
package e;

import lpcloud.LpCloud;

/**
 * Where a session's messages go: the topic prefix of the connected device and the link to the
 * cloud that publishes them.
 */
public class LpEndpoint {
    /**
     * Empty when the session was opened before any device was registered.
     */
    public final String topicPrefix;
    public final LpCloud.Connection publisher;

    public LpEndpoint(String topicPrefix, LpCloud.Connection publisher) {
        this.topicPrefix = topicPrefix;
        this.publisher = publisher;
    }
}
