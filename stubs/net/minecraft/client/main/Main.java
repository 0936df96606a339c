// Stand-in for the game's start (Minecraft and Forge are not served here): loads a Forge mod as Forge does,
// then takes typed lines: join world <name> | join server <address> | leave | tp <x> <y> <z> [yaw] | /<command>
// | key <letter> | click <label> [n] | type <n> <text> | esc | frame | quit.
// Usage: Main <mod class> [--gameDir <dir>]
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Main {
    public static final List<KeyMapping> keyMappings = new ArrayList<>();
    private static final Minecraft mc = Minecraft.m_91087_();
    private static CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        load(args[0], Path.of(args.length > 2 && args[1].equals("--gameDir") ? args[2] : ""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do '" + line + "': " + e);
            }
        }
    }

    // What Forge does: the mod's bus, the mod, its client event subscribers, then the client setup events.
    public static void load(String modClassName, Path gameDir) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        FMLPaths.GAMEDIR.path = gameDir.toAbsolutePath();
        // Forge finds mods by scanning for @Mod and loads lang files through the game's resources;
        // here only the one mod class named on the command line is loaded, and only its en_us.json
        // is read, straight from the classpath.
        Class<?> modClass = Class.forName(modClassName);
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream lang = modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Component.LANG.getClass()));
        }
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        // Only classes nested in the mod class are registered, unlike Forge, which registers every
        // @Mod.EventBusSubscriber class it finds in the mod, nested or not.
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
    }

    public static void handle(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "join" -> join(rest.split(" ", 2));
            case "leave" -> leave();
            case "tp" -> tp(rest.split(" "));
            case "key" -> key(Character.toUpperCase(rest.charAt(0))); // GLFW's letter keys are the capitals' codes
            case "click" -> click(rest);
            case "type" -> type(rest.split(" ", 2));
            case "esc" -> mc.f_91080_.m_7379_();
            case "frame" -> frame();
            default -> {
                if (line.startsWith("/")) command(line.substring(1));
                else if (!line.isEmpty()) System.out.println("Unknown line: " + line);
            }
        }
    }

    private static void join(String[] what) {
        if (mc.f_91074_ != null) leave();
        mc.f_91074_ = new Player();
        mc.f_91074_.y = 64;
        clientCommands = new CommandDispatcher<>();
        if (what[0].equals("world")) {
            mc.integratedServer = new IntegratedServer(what[1]);
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(mc.integratedServer.dispatcher));
        } else {
            mc.serverData = new ServerData(what[1]);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
    }

    private static void leave() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        mc.f_91074_ = null;
        mc.serverData = null;
        mc.integratedServer = null;
        mc.m_91152_(null);
    }

    private static void tp(String[] at) {
        mc.f_91074_.x = Double.parseDouble(at[0]);
        mc.f_91074_.y = Double.parseDouble(at[1]);
        mc.f_91074_.z = Double.parseDouble(at[2]);
        if (at.length > 3) mc.f_91074_.yaw = Float.parseFloat(at[3]);
    }

    // The client's command when it has one of that name, else the singleplayer server's.
    private static void command(String command) {
        boolean client = clientCommands.has(command.split(" ")[0]) || mc.integratedServer == null;
        try {
            (client ? clientCommands : mc.integratedServer.dispatcher).execute(command, new CommandSourceStack(mc.f_91074_));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    private static void key(int key) {
        for (KeyMapping keyMapping : keyMappings) {
            if (keyMapping.key == key && mc.f_91080_ == null) keyMapping.presses++;
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    private static void click(String labelAndCount) {
        String label = labelAndCount.replaceAll(" \\d+$", "");
        int n = label.equals(labelAndCount) ? 1 : Integer.parseInt(labelAndCount.substring(label.length() + 1));
        for (AbstractWidget widget : mc.f_91080_.widgets) {
            if (widget instanceof Button button && button.message.getString().equals(label) && --n == 0) {
                button.m_5691_();
                return;
            }
        }
        System.out.println("No button " + labelAndCount);
    }

    private static void type(String[] numberAndText) {
        List<AbstractWidget> boxes = mc.f_91080_.widgets.stream().filter(EditBox.class::isInstance).toList();
        ((EditBox) boxes.get(Integer.parseInt(numberAndText[0]) - 1)).m_94144_(numberAndText.length > 1 ? numberAndText[1] : "");
    }

    private static void frame() {
        if (mc.f_91074_ != null) {
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack()));
            }
            // Posted once per frame with no overlay named, unlike Forge, which posts it after each
            // overlay it draws.
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics()));
        }
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0);
    }
}
