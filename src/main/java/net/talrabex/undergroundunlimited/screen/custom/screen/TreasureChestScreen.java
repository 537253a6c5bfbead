/*
 * Renders the treasure chest screen by drawing one background texture at the screen's top-left
 * corner, at the default image width and height. The slots and items come from the
 * AbstractContainerScreen base and the TreasureChestMenu layout.
 */
package net.talrabex.undergroundunlimited.screen.custom.screen;

import net.talrabex.undergroundunlimited.screen.custom.menu.TreasureChestMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class TreasureChestScreen extends AbstractContainerScreen<TreasureChestMenu> {
    private static final ResourceLocation GUI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/gui/treasure_chest/treasure_chest_gui.png");

    public TreasureChestScreen(TreasureChestMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(GUI_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
