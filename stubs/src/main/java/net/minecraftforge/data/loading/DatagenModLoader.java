// Stands in for the Forge class net.minecraftforge.data.loading.DatagenModLoader.
package net.minecraftforge.data.loading;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

/** Host side: the data run. */
public class DatagenModLoader {

    /**
     * Loads the mod as a client, posts GatherDataEvent (client and server data) on its mod bus,
     * and runs every provider added, each writing its files under outputDir. existingResourcesDir
     * is the mod's resources folder, where generated data may look for files such as textures.
     */
    public static void runData(Path outputDir, Path existingResourcesDir) throws IOException {
        DataGenerator generator = new DataGenerator(outputDir);
        GatherDataEvent event = new GatherDataEvent(generator, new ExistingFileHelper(existingResourcesDir), true, true);
        ModLoader.load(Dist.CLIENT).getEventBus().post(event);
        generator.run();
    }
}
