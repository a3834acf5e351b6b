// Stand-in for the IoT core's message envelope (com.fd.aliiot.core.entity.ThingPack, not served by
// Maven Central): method, id, version and params of a message to the payment link's cloud,
// written out as JSON through its getters.
package com.fd.aliiot.core.entity;

public class ThingPack<T> {
    private String method;
    private int id;
    private String version;
    private T params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
