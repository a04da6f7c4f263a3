// Stands in for the Minecraft/Forge class net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus.api;

/**
 * Base of every event posted on a bus. Only an event that says it is cancelable may be cancelled.
 */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(getClass().getName() + " is not cancelable");
        }
        canceled = cancel;
    }
}
