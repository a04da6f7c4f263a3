// Stands in for the Forge class net.minecraftforge.common.data.ExistingFileHelper.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

/** Answers whether the mod's resources folder holds a file that generated data refers to. */
public class ExistingFileHelper {

    private final Path resourcesFolder;

    /** resourcesFolder is the folder holding assets/ (e.g. src/main/resources). */
    public ExistingFileHelper(Path resourcesFolder) {
        this.resourcesFolder = resourcesFolder;
    }

    /** True if assets/<ns>/<pathPrefix>/<path><pathSuffix> exists. */
    public boolean exists(ResourceLocation loc, String pathSuffix, String pathPrefix) {
        return Files.isRegularFile(resourcesFolder.resolve("assets").resolve(loc.m_135827_())
                .resolve(pathPrefix).resolve(loc.m_135815_() + pathSuffix));
    }
}
