/*
 * Draws the drill's container screen. It draws the background texture at the screen origin, then a
 * progress arrow while the DrillMenu reports drilling. The arrow's width comes from the menu on
 * every frame, and the screen keeps only the two texture locations.
 */
package net.talrabex.undergroundunlimited.screen.custom.screen;

import net.talrabex.undergroundunlimited.screen.custom.menu.DrillMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DrillScreen extends AbstractContainerScreen<DrillMenu> {
    private static final ResourceLocation GUI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/gui/drill/drill_gui.png");
    private static final ResourceLocation ARROW_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/gui/drill/arrow_progress.png");

    public DrillScreen(DrillMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(GUI_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);

        // The arrow grows with the progress towards the next block, and only while drilling.
        if (menu.isDrilling()) {
            // The arrow is drawn at (62, 35) inside the GUI from a 24 by 16 texture, with
            // getScaledArrowProgress() pixels of its width shown. A value of 12 draws the left
            // half of the arrow, and 24 draws all of it.
            guiGraphics.blit(ARROW_TEXTURE, leftPos + 62, topPos + 35, 0, 0, menu.getScaledArrowProgress(), 16, 24, 16);
        }
    }
}
