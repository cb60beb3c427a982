package com.sdk.tysdk.TYEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's event bus: EventBus's default bus.
 */
public class TYEvent {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
