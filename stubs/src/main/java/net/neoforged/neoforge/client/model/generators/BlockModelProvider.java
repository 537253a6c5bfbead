// Stand-in for NeoForge's BlockModelProvider.
package net.neoforged.neoforge.client.model.generators;

public class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(String modid) { super(modid, "block", BlockModelBuilder::new); }

    @Override
    public void run() {}
}
