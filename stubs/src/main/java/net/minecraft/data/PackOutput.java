// Stands in for the Minecraft class net.minecraft.data.PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

/** The folder that data generation writes into. */
public class PackOutput {

    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() {
        return outputFolder;
    }
}
