// Stand-in for the game's DataGenerator: runs the providers added to it, in order, in memory.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput = new PackOutput(Path.of("generated"));
    private final List<DataProvider> providers = new ArrayList<>();

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() { return providers; }

    public void run() { providers.forEach(DataProvider::run); }
}
