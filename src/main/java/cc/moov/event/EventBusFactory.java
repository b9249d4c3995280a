package cc.moov.event;

import de.greenrobot.event.EventBus;

/**
 * The app's buses. Subscribers use the EventBus 2 convention: public void onEvent(X).
 */
public class EventBusFactory {
    public static EventBus getDefaultBus() {
        // Every caller shares the one default instance, so registrations and posts meet.
        return EventBus.getDefault();
    }
}
