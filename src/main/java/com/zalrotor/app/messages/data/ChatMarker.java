package com.zalrotor.app.messages.data;

/** Empty marker interface. */
public interface ChatMarker {
}
