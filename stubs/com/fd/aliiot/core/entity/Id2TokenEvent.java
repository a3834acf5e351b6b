// Stand-in for the IoT core's ID2 token request event (com.fd.aliiot.core.entity.Id2TokenEvent,
// not served by Maven Central).
package com.fd.aliiot.core.entity;

public class Id2TokenEvent {
    private String payProductKey;

    public String getPayProductKey() {
        return payProductKey;
    }

    public void setPayProductKey(String payProductKey) {
        this.payProductKey = payProductKey;
    }
}
