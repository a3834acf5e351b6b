// Stand-in for the IoT core's wearable event (com.fd.aliiot.core.entity.WearCommonEvent, not
// served by Maven Central).
package com.fd.aliiot.core.entity;

public class WearCommonEvent {
    private String eventIdentifier;
    private String eventContent;
    private String trackId;

    public String getEventIdentifier() {
        return eventIdentifier;
    }

    public void setEventIdentifier(String eventIdentifier) {
        this.eventIdentifier = eventIdentifier;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
