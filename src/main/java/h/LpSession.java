/*
 * Wraps the endpoint of one connection; LpConnection builds it on connect.
 */
package h;

import e.LpEndpoint;

/**
 * An open session with the payment link's cloud.
 */
public class LpSession {
    public final LpEndpoint endpoint;

    public LpSession(LpEndpoint endpoint) {
        this.endpoint = endpoint;
    }
}
