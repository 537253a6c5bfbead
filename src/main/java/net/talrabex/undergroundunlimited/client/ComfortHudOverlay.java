/*
 * Draws ten comfort icons near the bottom of the screen, right-aligned to the hotbar's edge, with
 * one filled icon per two points of the player's comfort value. Nothing is drawn when there is no
 * player or when the game mode can't hurt the player.
 */
package net.talrabex.undergroundunlimited.client;

import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;

public class ComfortHudOverlay implements LayeredDraw.Layer {
    private static final ResourceLocation Filled_Icon = ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/comfort/comfort_full.png");
    private static final ResourceLocation Empty_Icon = ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/comfort/comfort_empty.png");

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.player == null || !minecraft.gameMode.canHurtPlayer()) {
            return;
        }

        int width = minecraft.getWindow().getGuiScaledWidth();
        int height = minecraft.getWindow().getGuiScaledHeight();
        // Half the width plus 91 is the hotbar's right edge. Icons are 9 pixels wide but step left
        // by 8, so neighbours overlap by one pixel.
        int x = width / 2 + 91;
        int y = height - 50;

        int maxHearts = 10;
        int currentComfort = minecraft.player.getData(ModAttachments.Comfort).getComfort();

        for (int i = 0; i < maxHearts; i++) {
            // Draw empty icon
            guiGraphics.blit(Empty_Icon, x - i * 8 - 9, y, 0, 0, 9, 9, 9, 9);

            // Draw filled icon
            if (i * 2 + 1 < currentComfort) {
                // Icon i fills only when comfort exceeds 2i+1. Comfort 5 fills icons 0 and 1 but
                // not 2, so odd values round down and 20 fills all ten.
                guiGraphics.blit(Filled_Icon, x - i * 8 - 9, y, 0, 0, 9, 9, 9, 9);
            }
        }
    }
}
