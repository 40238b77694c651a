/*
 * Answers whether a player is in printer mode by combining a local set with two optional plugins
 * that are reached only through reflection. The static initializer runs once when the class loads.
 * It looks up both plugins by name and resolves their API classes through the plugin loader's
 * getClassByName. playerIsInPrinter checks the local set first, then the first plugin, then the
 * second. A reflective failure during a check clears that plugin's flag, so the plugin is skipped
 * on all later calls.
 */
package com.fenvalin.winespigot.util;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * A utility class for Printer.
 */
public class PrinterUtil {
    /**
     * Each flag becomes true only when every lookup for its plugin succeeded. playerIsInPrinter
     * clears it after a failed invoke.
     */
    private static boolean SETUP_KORE;
    private static boolean SETUP_SUPREME;

    private static Object PRINTER_FEATURE;
    private static Method IS_IN_PRINTER;
    private static Plugin KORE_PLUGIN;
    private static Method IS_ON;

    private static Object PRINTING_PLAYERS;
    private static Method IS_IN_PRINTER_SUPREME;
    private static Plugin SUPREME_PLUGIN;

    /**
     * Cleared if setup throws outside the inner catches. After that, playerIsInPrinter returns
     * false for every player, even those added through addPlayerToPrinter.
     */
    private static boolean ENABLED = true;

    /**
     * Holds players put in printer mode directly by addPlayerToPrinter, keyed by the Bukkit Player
     * object.
     */
    private static final Set<Player> inPrinterMode = new HashSet<>();

    static {
        try {
            Object thePrinter = null;
            Method isInPrinterMethod = null;
            boolean isSetup = false;

            KORE_PLUGIN = Bukkit.getServer().getPluginManager().getPlugin("FactionsKore");
            SUPREME_PLUGIN = Bukkit.getServer().getPluginManager().getPlugin("SupremePrinter");

            //Load supreme printer
            if(SUPREME_PLUGIN != null) {
                try {
                    // The loader method is fetched with getDeclaredMethod and made accessible, so
                    // the plugin's classes can be resolved by name at runtime without a
                    // compile-time dependency.
                    Method method = JavaPluginLoader.class.getDeclaredMethod("getClassByName", String.class);
                    method.setAccessible(true);

                    Class<?> printingPlayersClass = (Class<?>) method.invoke(SUPREME_PLUGIN.getPluginLoader(), "life.savag3.supremeprinter.api.PrintingPlayers");
                    Method getInstance = printingPlayersClass.getDeclaredMethod("getInstance");
                    PRINTING_PLAYERS = getInstance.invoke(null);
                    IS_IN_PRINTER_SUPREME = printingPlayersClass.getDeclaredMethod("isPrintingPlayer", Player.class);
                    // Reached only when every step above succeeded; any exception leaves the flag
                    // false and is ignored.
                    SETUP_SUPREME = true;
                } catch (Exception ignored) { }
            }

            //Load kore printer
            if(KORE_PLUGIN != null) {
                Method isOn = null;

                try {
                    Method method = JavaPluginLoader.class.getDeclaredMethod("getClassByName", String.class);
                    method.setAccessible(true);

                    Class<?> koreClass = (Class<?>) method.invoke(KORE_PLUGIN.getPluginLoader(), "com.fenvalin.kore.FactionsKore");
                    Method m = koreClass.getMethod("get");
                    Object theKore = m.invoke(null);

                    Class<?> printerClass = (Class<?>) method.invoke(KORE_PLUGIN.getPluginLoader(), "com.fenvalin.kore.feature.PrinterFeature");

                    m = koreClass.getMethod("getFeature", String.class);

                    thePrinter = m.invoke(theKore, "printer");
                    isInPrinterMethod = printerClass.getMethod("isInPrinter", Player.class);
                    isOn = printerClass.getMethod("isOn");
                    isSetup = true;
                } catch (Exception ignored) { }
                // These assignments run after the try, so whatever lookups finished are stored.
                // SETUP_KORE stays false unless all of them completed.
                SETUP_KORE = isSetup;
                IS_ON = isOn;
                PRINTER_FEATURE = thePrinter;
                IS_IN_PRINTER = isInPrinterMethod;
            } else {
                SETUP_KORE = false;
                PRINTER_FEATURE = null;
                IS_IN_PRINTER = null;
                IS_ON = null;
            }
        } catch (Throwable exc) {
            ENABLED = false;
        }
    }

    /**
     * Checks if a player is in the printer. If printer is not enabled, returns false.
     *
     * @param player the player to check
     * @return true if they're in the printer, false otherwise/if printer not enabled.
     */
    public static boolean playerIsInPrinter(EntityPlayer player) {
        if(!ENABLED)
            return false;

        // Membership in the local set returns true before either plugin is consulted.
        if(inPrinterMode.contains(player.getBukkitEntity()))
            return true;

        if(SETUP_SUPREME) {
            try {
                // A disabled plugin returns false without falling through to the second plugin.
                if(!SUPREME_PLUGIN.isEnabled())
                    return false;
                return (boolean) IS_IN_PRINTER_SUPREME.invoke(PRINTING_PLAYERS, player.getBukkitEntity());
            } catch (Exception ignored) {
                // Clearing the flag stops later calls from retrying, and control falls through to
                // the second plugin's check.
                SETUP_SUPREME = false;
            }
        }
        if (SETUP_KORE) {
            try {
                // The feature must report itself on before the per-player check is made.
                if(!((boolean) IS_ON.invoke(PRINTER_FEATURE)))
                    return false;
                return ((boolean) IS_IN_PRINTER.invoke(PRINTER_FEATURE, player.getBukkitEntity()));
            } catch(Exception ignored) {
                SETUP_KORE = false;
                return false;
            }
        }
        return false;
    }

    public static void addPlayerToPrinter(Player player) {
        inPrinterMode.add(player);
    }

    public static void removePlayerFromPrinter(Player player) {
        inPrinterMode.remove(player);
    }
}
