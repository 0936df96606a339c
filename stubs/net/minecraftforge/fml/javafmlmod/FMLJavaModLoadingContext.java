// Stand-in for Forge's FMLJavaModLoadingContext (Forge is not served here): the bus of the mod being loaded.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    public static FMLJavaModLoadingContext current; // set by the loader

    public static FMLJavaModLoadingContext get() {
        return current;
    }
}
