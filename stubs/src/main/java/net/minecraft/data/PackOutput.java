// Stand-in for the game's PackOutput: where generated data would be written (the stand-in keeps it in memory).
package net.minecraft.data;

import java.nio.file.Path;

public record PackOutput(Path outputFolder) {}
