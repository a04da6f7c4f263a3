// Stands in for the Forge class net.minecraftforge.data.event.GatherDataEvent.
package net.minecraftforge.data.event;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus by the data run: listeners add their providers to the generator. */
public class GatherDataEvent extends Event {

    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final boolean includeClient;
    private final boolean includeServer;

    public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, boolean includeClient, boolean includeServer) {
        this.generator = generator;
        this.existingFileHelper = existingFileHelper;
        this.includeClient = includeClient;
        this.includeServer = includeServer;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return existingFileHelper;
    }

    /** Whether client data (languages, models) is generated. */
    public boolean includeClient() {
        return includeClient;
    }

    /** Whether server data (recipes, loot modifiers) is generated. */
    public boolean includeServer() {
        return includeServer;
    }
}
