// Stand-in for the game's DataProvider: generates its data in memory when run.
package net.minecraft.data;

public interface DataProvider {
    void run();
}
