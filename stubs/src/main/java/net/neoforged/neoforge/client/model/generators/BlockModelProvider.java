// Stand-in for NeoForge's BlockModelProvider.
package net.neoforged.neoforge.client.model.generators;

import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(String modid, ExistingFileHelper existingFileHelper) {
        super(modid, "block", BlockModelBuilder::new, existingFileHelper);
    }

    /**
     * Does nothing here, while NeoForge's provider builds and writes its models.
     */
    @Override
    public void run() {}
}
