/*
 * Keeps the in-memory waypoint list for the current world or server and persists it under a
 * "Waypoints" folder in the game directory. addWaypoint and removeWaypoint change the list and
 * save at once, clearWaypoints does not save, and load replaces the list from disk. Each save
 * writes a registry line to servers.txt or worlds.txt, a section in the shared waypoints.txt keyed
 * by a hashed id, and a per-world file named after the sanitized server string or world name. That
 * per-world file is the only one load reads back.
 */
package com.example.waypoints;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.fml.loading.FMLPaths;

public class WaypointManager {
    private final List<Waypoint> waypoints = new ArrayList<>();
    private final Path waypointsDir;

    /**
     * Describes the current target: id is a hash of nameOrAddress, and isServer chooses between
     * servers.txt and worlds.txt.
     */
    private static class WorldServerInfo {
        final String id;
        final String nameOrAddress;
        final boolean isServer;

        WorldServerInfo(String id, String nameOrAddress, boolean isServer) {
            this.id = id;
            this.nameOrAddress = nameOrAddress;
            this.isServer = isServer;
        }
    }

    public WaypointManager() {
        this.waypointsDir = FMLPaths.GAMEDIR.get().resolve("Waypoints");
        try {
            // createDirectories succeeds if the folder already exists; a failure is only logged,
            // and later file writes then fail inside their own catch blocks.
            Files.createDirectories(waypointsDir);
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to create waypoints directory", e);
        }
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it bypass save.
     */
    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void addWaypoint(Waypoint waypoint) {
        waypoints.add(waypoint);
        save();
    }

    public void removeWaypoint(Waypoint waypoint) {
        waypoints.remove(waypoint);
        save();
    }

    /**
     * Does not call save, so the files keep the old waypoints until the next save.
     */
    public void clearWaypoints() {
        waypoints.clear();
    }

    private String generateId(String input) {
        try {
            // Hex-encodes the SHA-256 digest of the input's bytes in the platform default charset,
            // two characters per byte, and keeps the first 16 characters, i.e. the first 8 bytes;
            // if SHA-256 is unavailable it falls back to "id_" plus the current time, which
            // differs between calls.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString().substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            return "id_" + System.currentTimeMillis();
        }
    }

    private WorldServerInfo getCurrentWorldServerInfo() {
        Minecraft mc = Minecraft.m_91087_();

        // Sprawdz czy jestesmy w multiplayer
        ServerData serverData = mc.m_91089_();
        // Multiplayer is checked first, and the id hashes its f_105363_ string; if neither branch
        // matches, null makes both callers skip their work.
        if (serverData != null) {
            String serverIp = serverData.f_105363_;
            String id = generateId(serverIp);
            return new WorldServerInfo(id, serverIp, true);
        }

        // Jestesmy w singleplayer
        IntegratedServer integratedServer = mc.m_91092_();
        if (integratedServer != null) {
            String worldName = integratedServer.m_129910_().m_5462_();
            String id = generateId(worldName);
            return new WorldServerInfo(id, worldName, false);
        }

        return null;
    }

    private void registerWorldServer() {
        WorldServerInfo info = getCurrentWorldServerInfo();
        if (info == null) return;

        try {
            Path registryFile = waypointsDir.resolve(info.isServer ? "servers.txt" : "worlds.txt");
            List<String> lines = new ArrayList<>();

            if (Files.exists(registryFile)) {
                lines = Files.readAllLines(registryFile);
            }

            // Sprawdz czy juz istnieje
            boolean exists = false;
            // An existing entry is found by its "id=" prefix, so each id is appended at most once
            // and the file is rewritten only when a new one is added.
            for (String line : lines) {
                if (line.startsWith(info.id + "=")) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                lines.add(info.id + "=" + info.nameOrAddress);
                Files.write(registryFile, lines);
                WaypointsMod.LOGGER.info("Registered {} {}: {}", info.isServer ? "server" : "world", info.id, info.nameOrAddress);
            }
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to register world/server", e);
        }
    }

    /**
     * Uses the same two sources as getCurrentWorldServerInfo, but names the file after the
     * sanitized raw string rather than its hash, and falls back to unknown_world.txt, so this file
     * is written even when the other two save steps skip.
     */
    private String getWaypointFileName() {
        Minecraft mc = Minecraft.m_91087_();

        // Sprawdz czy jestesmy w multiplayer
        ServerData serverData = mc.m_91089_();
        if (serverData != null) {
            String serverIp = serverData.f_105363_;
            return sanitizeFileName(serverIp) + ".txt";
        }

        // Jestesmy w singleplayer
        IntegratedServer integratedServer = mc.m_91092_();
        if (integratedServer != null) {
            String worldName = integratedServer.m_129910_().m_5462_();
            return sanitizeFileName(worldName) + ".txt";
        }

        // Fallback
        return "unknown_world.txt";
    }

    /**
     * Replaces each of the characters < > : " / \ | ? * with an underscore, e.g. "my:world"
     * becomes "my_world".
     */
    private String sanitizeFileName(String fileName) {
        // Usun niepoprawne znaki z nazwy pliku
        return fileName.replaceAll("[<>:\"/\\\\|?*]", "_");
    }

    public void save() {
        // Each step catches and logs its own exceptions, so a failure in one does not stop the
        // others.
        registerWorldServer();
        saveWaypointsToFile();
        saveToIndividualFiles();
    }

    private void saveWaypointsToFile() {
        WorldServerInfo info = getCurrentWorldServerInfo();
        if (info == null) return;

        try {
            Path waypointsFile = waypointsDir.resolve("waypoints.txt");
            List<String> lines = new ArrayList<>();

            // Wczytaj istniejace wpisy
            if (Files.exists(waypointsFile)) {
                lines = Files.readAllLines(waypointsFile);
            }

            // Znajdz i usun sekcje dla biezacego swiata/serwera
            int sectionStart = -1;
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).trim().equals("[" + info.id + "]")) {
                    sectionStart = i;
                    break;
                }
            }

            // The old section runs from its header to the next line starting with "[" or the end
            // of the file; it is removed and the new one appended at the end, so the current
            // section moves last on each save. E.g. with [A], w1, [B], w2, saving A leaves [B], w2
            // and appends [A] with the current waypoints.
            if (sectionStart != -1) {
                // Usun stara sekcje (do naglowka nastepnej sekcji)
                int sectionEnd = sectionStart + 1;
                while (sectionEnd < lines.size() && !lines.get(sectionEnd).trim().startsWith("[")) {
                    sectionEnd++;
                }
                lines.subList(sectionStart, sectionEnd).clear();
            }

            // Dodaj nowa sekcje
            lines.add("[" + info.id + "]");
            for (Waypoint wp : waypoints) {
                // Alpha is dropped here: 0xFFFF8000 gives "255,128,0", so a line reads Coords =
                // 10.0,64.0,-5.5,RGB = 255,128,0,Name = "Home".
                String rgb = String.format("%d,%d,%d",
                    (wp.getColor() >> 16) & 0xFF,
                    (wp.getColor() >> 8) & 0xFF,
                    wp.getColor() & 0xFF);
                lines.add(String.format("Coords = %.1f,%.1f,%.1f,RGB = %s,Name = \"%s\"",
                    wp.getX(), wp.getY(), wp.getZ(), rgb, wp.getName()));
            }

            Files.write(waypointsFile, lines);
            WaypointsMod.LOGGER.info("Saved {} waypoints to waypoints.txt for ID {}", waypoints.size(), info.id);
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to save waypoints to waypoints.txt", e);
        }
    }

    private void saveToIndividualFiles() {
        try {
            String fileName = getWaypointFileName();
            Path txtPath = waypointsDir.resolve(fileName);
            StringBuilder sb = new StringBuilder();

            // Each line is name;x;y;z;#AARRGGBB, with coordinates in Double's toString form and
            // the full colour including alpha, e.g. Home;10.0;64.0;-5.5;#FFFF8000; writeString
            // replaces the whole file.
            for (Waypoint wp : waypoints) {
                sb.append(wp.getName()).append(';')
                  .append(wp.getX()).append(';')
                  .append(wp.getY()).append(';')
                  .append(wp.getZ()).append(';')
                  .append(String.format("#%08X", wp.getColor()))
                  .append('\n');
            }

            Files.writeString(txtPath, sb.toString());
            WaypointsMod.LOGGER.info("Saved {} waypoints to {}", waypoints.size(), txtPath.getFileName());
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to save waypoints to individual file", e);
        }
    }

    public void load() {
        // The list is cleared first, so a missing or unreadable file leaves no waypoints.
        waypoints.clear();

        String fileName = getWaypointFileName();
        Path txtPath = waypointsDir.resolve(fileName);

        if (!Files.exists(txtPath)) {
            WaypointsMod.LOGGER.info("No waypoints file for current world/server: {}", fileName);
            return;
        }

        try {
            List<String> lines = Files.readAllLines(txtPath);
            for (String line : lines) {
                if (line.isBlank()) continue;
                String[] parts = line.split(";");
                // Lines with fewer than five fields are skipped silently; a bad number is caught
                // per line, so the remaining lines still load.
                if (parts.length < 5) continue;

                try {
                    String name = parts[0];
                    double x = Double.parseDouble(parts[1]);
                    double y = Double.parseDouble(parts[2]);
                    double z = Double.parseDouble(parts[3]);
                    // The colour goes through Long because hex such as FFFF8000 is outside int's
                    // signed range; the cast keeps the low 32 bits, giving 0xFFFF8000 back.
                    int color = (int) Long.parseLong(parts[4].replace("#", ""), 16);

                    // Ids are not stored in the file, so each load gives a new random UUID, with
                    // visibility on and the "●" icon.
                    Waypoint wp = new Waypoint(UUID.randomUUID(), name, x, y, z, color, true, "●");
                    waypoints.add(wp);
                } catch (Exception e) {
                    WaypointsMod.LOGGER.warn("Failed to parse waypoint line: {}", line);
                }
            }

            WaypointsMod.LOGGER.info("Loaded {} waypoints from {}", waypoints.size(), txtPath.getFileName());
        } catch (Exception e) {
            WaypointsMod.LOGGER.error("Failed to load waypoints", e);
        }
    }
}
