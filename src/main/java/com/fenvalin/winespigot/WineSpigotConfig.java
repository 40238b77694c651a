/*
 * Loads the server's settings from a YAML file into public static fields that other code reads
 * directly. init or reloadConfig parses the file and stamps config-version, then readConfig uses
 * reflection to call each private, parameterless, void method of this class. Each such loader
 * reads its keys through the typed getters, which register a default before reading, so a missing
 * key resolves to that default. Once the loaders have run the file is saved, and because
 * copyDefaults is on, every registered default is written back and missing keys are filled in. A
 * few loaders also push values into live game objects: block resistances, the region file cache
 * limit, the ender pearl stack size and the FPS menu.
 */
package com.fenvalin.winespigot;

import com.fenvalin.winespigot.block.BlockDurability;
import com.fenvalin.winespigot.commands.FPSCommand;
import com.fenvalin.winespigot.object.KnockbackProfile;
import com.fenvalin.winespigot.region.InvisRegion;
import com.google.common.base.Throwables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.DispenserRegistry;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.Items;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.RegionFileCache;
import net.minecraft.server.v1_8_R3.Tuple;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;

/**
 * Every member is static, which is why readConfig is given a null receiver when it invokes the
 * loaders.
 */
public class WineSpigotConfig {

	/**
	 * Set only by init and reused by reloadConfig and by the save in readConfig, so it is null,
	 * and reloadConfig fails at getName(), until init has run once.
	 */
	private static File CONFIG_FILE;
	/**
	 * Set as the YAML header on the options before each save, so it appears at the top of the
	 * written file.
	 */
	private static String HEADER = "This is the main configuration for WineSpigot.";
	
    /**
     * Replaced with a new YamlConfiguration on every load, so defaults registered during an
     * earlier load do not carry over into the next one.
     */
    static YamlConfiguration config;
    /**
     * Holds the config-version found in the file before that key is overwritten with 1; a file
     * without the key yields 1.
     */
    static int version;

    /**
     * Order matters here: load the file, set the header and copyDefaults, read the old version,
     * then run readConfig, which invokes every loader and saves.
     */
    public static void init(File file) {
        CONFIG_FILE = file;
        config = new YamlConfiguration();
        try {
        	System.out.println("Loading WineSpigot config from " + file.getName());
            // A missing or unreadable file throws IOException, which is ignored below. config then
            // stays empty, every loader falls back to its default, and the save in readConfig
            // creates the file with every default filled in.
            config.load(CONFIG_FILE);
        } catch (IOException ex) {
        	
        } catch (InvalidConfigurationException ex) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not load wine.yml, please correct your syntax errors", ex);
            // Throwables.propagate wraps the checked exception as unchecked, so a file with syntax
            // errors stops the caller. Carrying on would let the save overwrite the user's file
            // with defaults.
            throw Throwables.propagate(ex);
        }
        config.options().header(HEADER);
        // copyDefaults must be on before readConfig saves; it copies the values registered through
        // addDefault into the output, which is how new keys appear in an existing file.
        config.options().copyDefaults(true);

        // getInt also registers 1 as the default, so a file without the key reports version 1.
        version = getInt("config-version", 1);
        set("config-version", 1);
        readConfig(WineSpigotConfig.class, null);
    }
    
    /**
     * Repeats the load sequence of init against the file remembered by init, so init must run
     * first. Loaders build their maps and sets afresh and overwrite the fields in place. The one
     * difference from init is that syntax errors go to Bukkit's logger.
     */
    public static void reloadConfig() {
    	config = new YamlConfiguration();
    	try {
        	System.out.println("Loading WineSpigot config from " + CONFIG_FILE.getName());
           config.load(CONFIG_FILE);
        } catch (IOException ex) {
        } catch (InvalidConfigurationException ex) {
           Bukkit.getLogger().log(Level.SEVERE, "Could not load wine.yml, please correct your syntax errors", ex);
           throw Throwables.propagate(ex);
        }
        config.options().header(HEADER);
        config.options().copyDefaults(true);
        
   	    version = getInt("config-version", 1);
   	    set("config-version", 1);
   	    readConfig(WineSpigotConfig.class, null);
    }

    /**
     * Invokes each declared private method that has no parameters and returns void, then saves.
     * The typed getters and warnExperimental are also private, but their parameters filter them
     * out. So a new setting loader must be private, void and parameterless to run, and any private
     * helper of that shape will be run as a loader.
     */
    public static void readConfig(Class<?> clazz, Object instance) {
    	
        // getDeclaredMethods returns methods in no particular order, so no loader may rely on
        // another having run first; each one reads only its own keys.
        for (Method method : clazz.getDeclaredMethods()) {
            if (Modifier.isPrivate(method.getModifiers())) {
                if (method.getParameterTypes().length == 0 && method.getReturnType() == Void.TYPE) {
                    try {
                        // setAccessible is needed because the loaders are private. A null instance
                        // is accepted because every loader is static.
                        method.setAccessible(true);
                        method.invoke(instance);
                    } catch (InvocationTargetException ex) {
                        // An exception thrown inside a loader, such as Material.valueOf rejecting
                        // an unknown name, is rethrown as that loader's cause, wrapped only if it
                        // is checked. This skips the remaining loaders and the save below.
                        throw Throwables.propagate(ex.getCause());
                    } catch (Exception ex) {
                        // Other reflection failures are only logged, and the loop carries on with
                        // the next method.
                        Logger.getLogger("Minecraft").log(Level.SEVERE, "Error invoking " + method, ex);
                    }
                }
            }
        }
        
        try {
            // Saving after all loaders have run writes the header, values stored with set, and
            // each default registered by the getters, so a fresh or older file gains every missing
            // key.
            config.save(CONFIG_FILE);
        } catch (IOException ex) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save " + CONFIG_FILE, ex);
        }
    }

    /**
     * Writes straight into the document with no default registered; the next save in readConfig
     * persists it.
     */
    public static void set(String path, Object val) {
        config.set(path, val);
    }
    
    /**
     * All typed getters work the same way: register def as the default for path, then read path.
     * config.getBoolean(path) already falls back to the registered default when the key is missing
     * or has the wrong type, and that result is also passed as the fallback. So the result is the
     * file's value when valid and def otherwise.
     */
    private static boolean getBoolean(String path, boolean def) {
    	config.addDefault(path, def);
        return config.getBoolean(path, config.getBoolean(path));
    }
    
    /**
     * Any number in the file is accepted, so a whole number such as 2 reads as 2.0.
     */
    private static double getDouble(String path, double def) {
        config.addDefault(path, def);
        return config.getDouble(path, config.getDouble(path));
    }
    
    /**
     * Narrows the double from getDouble to float. The default is registered and saved as a double,
     * so a default of 0.5F is written as 0.5.
     */
    private static float getFloat(String path, float def) {
        return (float) getDouble(path, def);
    }
    
    /**
     * Any numeric value in the file is accepted and converted to int.
     */
    private static int getInt(String path, int def) {
        config.addDefault(path, def);
        return config.getInt(path, config.getInt(path));
    }
    
    /**
     * Element types are not checked here; each caller casts the returned raw list and converts its
     * elements itself.
     */
    private static List getList(String path, Object def) {
        config.addDefault(path, def);
        return config.getList(path, config.getList(path));
    }

    private static String getString(String path, String def) {
        config.addDefault(path, def);
        return config.getString(path, config.getString(path));
    }
    
    /**
     * Each field takes its value only when its loader runs in readConfig. Until the first load it
     * holds the Java default: false, 0 or null.
     */
    public static boolean disableExplosionSounds;
    public static boolean disableExplosionParticles;
    public static boolean disableDispenserParticles;
    public static boolean disableRandomItems;
    public static boolean disableTnTRendering;
    public static boolean disableFallingBlockRendering;
    public static boolean disableExplosionBlockDrops;
    public static boolean allowArrowShooting;
    public static boolean disableLighting;
    public static boolean isGeneratingChunks;
    public static boolean epicOptimizations;
    public static boolean asyncPlayerFileSaving;
    public static boolean removeSandAndTNTEntitiesOnStop;
    public static boolean disableTNTParticles;
    public static boolean disableTNTWaterChecks;
    public static boolean asyncCommandLogging;
    public static boolean invisRegionsEnabled;
    /**
     * Maps a world name to the regions configured under it. Each load assigns a new map rather
     * than clearing the old one, so a reference taken before a reload still holds the previous
     * regions.
     */
    public static Map<String, Set<InvisRegion>> invisRegions;
    public static int chunkThreads;
    public static boolean allowAnvilsPushedWithPistons;
    public static boolean disableUnnecessaryWorldGuardEvents;
    public static boolean disableChainExplosions;
    public static boolean disableDefaultJoinMessage;
    public static boolean ironGolemFallDamage;
    public static boolean doEndermiteSpawning;
    public static boolean pearlThruGates;
    public static boolean pearlThruString;
    public static boolean liquidsBreakRedstoneAndCarpets;
    public static boolean blockClientsFromSeeingOthersPing;
    public static boolean disableExplosionDamagingEntities;
    public static int playerAFKMillis;
    public static boolean disableDropTNTFromExplodedDispensers;
    public static boolean disableAllDropsFromBrokenDispensers;
    public static double leftShootDistanceLock;
    public static boolean disableFallingBlockItemEntitySpawning;
    public static boolean disableBeaconTick;
    public static int beaconTickRate;
    public static int kickAtViolations;
    public static String fastBlockBreaksKickMessage;
    public static float anvilsExplosionResistance;
    public static boolean disableAnvilsDamagedOnFall;
    public static boolean disableMobAIForSpawnEggs;
    public static boolean minimalTNTVisibility;
    public static int fallingBlockLifespanTicks;
    public static boolean redstoneHasFullHitboxForTnTAndSand;
    public static boolean fewerRayTraces;
    public static int spawnReedsWithAge;
    public static boolean diasbleCobbleGen;
    public static int flagAtViolations;
    public static double explosionSoundDistanceModifier;
    public static int addVLs;
    public static boolean snowGolemFallDamage;
    public static int asyncTrackingThreads;
    public static boolean disableVanillaSpongeMechanics;
    public static boolean disableWorldguardWaterEvent;
    public static boolean armorStandsInteractWithMinecarts;


    private static void isDisableExplosionParticles() {
    	disableExplosionParticles = getBoolean("explosion.disable-particles", false);
    }
    
    /**
     * Unlike most collections here, this map is created once and cleared at the start of each
     * load, so the same instance is kept across reloads.
     */
    public static Map<Material, Integer> maxEntityItemStackSizes = new HashMap<>();
    /**
     * Each entry is MATERIAL:count; the defaults map SAND to 5000 and GLASS to 100. An unknown
     * material name, or a missing or non-numeric count, throws and aborts the load through
     * readConfig. A repeated material keeps the last count.
     */
    private static void maxEntityItemStackSize() {
    	maxEntityItemStackSizes.clear();
    	List<String> sl = (List<String>) getList("entities.item.max-stack-sizes", Arrays.asList("SAND:5000", "GLASS:100"));
    	for (String string : sl) {
    		// "SAND:5000" splits into "SAND" and "5000"; an entry with no colon has no split[1],
    		// so reading it throws.
    		String[] split = string.split(":");
    		Material mat = Material.valueOf(split[0]);
    		maxEntityItemStackSizes.put(mat, Integer.parseInt(split[1]));
    	}
    }
    
    
    private static void isAllowArrowShooting() {
    	allowArrowShooting = getBoolean("explosion.knockback-arrows", true);
    }
    
    private static void explosionSoundDistanceModifier() {
    	explosionSoundDistanceModifier = getDouble("explosion.sound-distance-modifier", 1d);
    }
    
    private static void isDisableExplosionSounds() {
    	disableExplosionSounds = getBoolean("explosion.disable-sounds", false);
    }
    
    private static void isDisableWaterChecks() {
    	disableTNTWaterChecks = getBoolean("entities.tnt.disable-water-checks", true);
    }
    
    private static void isDisableDispenserParticles() {
    	disableDispenserParticles = getBoolean("blocks.dispenser.disable-particles", true);
    }
    
    private static void isDisableRandomItems() {
    	disableRandomItems = getBoolean("blocks.dispenser.disable-randomized-item-selection", true);
    }

    /**
     * The four sponge loaders share the blocks.sponge section; disableVanillaSpongeMechanics,
     * further down, reads a fifth key from the same section.
     */
    public static int spongeRadius;
    private static void spongeRadius() {
    	spongeRadius = getInt("blocks.sponge.radius", 2);
    }

    public static boolean spongesPreventWaterflow;
    private static void spongesPreventWaterflow() {
    	spongesPreventWaterflow = getBoolean("blocks.sponge.prevent-waterflow", true);
    }

    public static boolean oneHitSponges;
    private static void oneHitSponges() {
    	oneHitSponges = getBoolean("blocks.sponge.one-hittable", true);
    }

    public static boolean spongesDontDoBlockUpdates;
    private static void spongesDontDoBlockUpdates() {
    	spongesDontDoBlockUpdates = getBoolean("blocks.sponge.dont-do-block-updates", true);
    }
    
    private static void isDisableTnTRendering() {
    	disableTnTRendering = getBoolean("entities.tnt.disable-rendering", false);
    }

    private static void isDisableTNTParticles() {
    	disableTNTParticles = getBoolean("entities.tnt.disable-particles", true);
    }
    
    private static void isDisableFallingBlockRendering() {
    	disableFallingBlockRendering = getBoolean("entities.falling-block.disable-rendering", false);
    }
    
    private static void isDisableExplosionBlockDrop() {
    	disableExplosionBlockDrops = getBoolean("explosion.disable-block-drops", true);
    }
    
    
    private static void isDisableChainExplosions() {
    	disableChainExplosions = getBoolean("blocks.tnt.disable-chain-explosions", true);
    }
    
    /**
     * Assigned inside ironGolemFall together with ironGolemFallDamage, so one loader reads all
     * three fall-damage keys.
     */
    public static boolean magmaCubesTakeFallDamage;
    public static boolean chickensTakeFallDamage;
    private static void ironGolemFall() {
		ironGolemFallDamage = getBoolean("entities.iron-golem.fall-damage", true);
		magmaCubesTakeFallDamage = getBoolean("entities.magma-cube.fall-damage", true);
		chickensTakeFallDamage = getBoolean("entities.chicken.fall-damage", true);
	}
    
    private static void snowGolemFall() {
		snowGolemFallDamage = getBoolean("entities.snow-golem.fall-damage", true);
	}

    /**
     * These initial values only apply until obsidianDestroyer runs. It overwrites each of them
     * from the config with its own defaults, even when the feature is disabled, because every read
     * comes before its early return.
     */
    public static int obsidianDurability = 4;
    public static float obsidianResistance = 35f;
    public static int preventBedrockBreakingUnderY = 1;

    public static int bedrockDurability = 50;
    public static float bedrockResistance = 40f;

    public static int endstoneDurability = 1;
    public static float endstoneResistance = 45f;

    public static int cobblestoneDurability = 1;
    public static float cobblestoneResistance = 30f;

    /**
     * Also controls creepers: obsidianDestroyer marks obsidian and bedrock as explodable by
     * creepers only when this is false.
     */
    public static boolean onlyDamageFromTnT = false;

    public static boolean obsidianDestroyer;
    /**
     * Keyed by Material id from the custom-durabilities list; each Tuple holds the durability
     * first and the resistance second. A new empty map is assigned on every load, and it stays
     * empty when the feature is disabled.
     */
    public static Int2ObjectMap<Tuple<Integer, Float>> durabilityMap;
    public static boolean persistBlockDurability;
    /**
     * Passed unchanged as end stone's creeper-explosion flag when the block settings are applied
     * below.
     */
    public static boolean endstoneCeggable;
    /**
     * Reads every obsidian-destroyer key first so that the fields are current whatever the enabled
     * flag says. If enabled, it applies resistances to the built-in blocks, parses custom entries
     * into durabilityMap and has each registered block recompute its resistance. Both
     * block-touching steps run only when DispenserRegistry.a() is true.
     */
    @SuppressWarnings("unchecked")
    private static void obsidianDestroyer() {
        durabilityMap = new Int2ObjectOpenHashMap<>();

        obsidianDestroyer = getBoolean("obsidian-destroyer.enabled", true);
        persistBlockDurability = getBoolean("obsidian-destroyer.persist-block-durability", false);
        obsidianDurability = getInt("obsidian-destroyer.obsidian-durability", 4);
        // Durabilities are ints and resistances are floats read through getFloat, so resistances
        // are saved in the file as doubles such as 20.0.
        obsidianResistance = getFloat("obsidian-destroyer.obsidian-resistance", 20f);

        preventBedrockBreakingUnderY = getInt("obsidian-destroyer.prevent-breaking-under-y", 1);
        bedrockDurability = getInt("obsidian-destroyer.bedrock-durability", 50);
        bedrockResistance = getFloat("obsidian-destroyer.bedrock-resistance", 60f);

        endstoneDurability = getInt("obsidian-destroyer.endstone-durability", 1);
        endstoneResistance = getFloat("obsidian-destroyer.endstone-resistance", 20f);

        cobblestoneDurability = getInt("obsidian-destroyer.cobblestone-durability", 1);
        cobblestoneResistance = getFloat("obsidian-destroyer.cobblestone-resistance", 10f);

        onlyDamageFromTnT = getBoolean("obsidian-destroyer.only-damage-from-tnt", true);
        endstoneCeggable = getBoolean("obsidian-destroyer.endstone-ceggable", true);
        
        // Returning here leaves durabilityMap empty and makes no call into any block.
        if(!obsidianDestroyer)
                return; // don't need to process all the custom blocks

        // These calls must come after the resistance fields above are assigned. END_STONE takes
        // endstoneCeggable directly; OBSIDIAN and BEDROCK become creeper-explodable only when
        // onlyDamageFromTnT is false; COBBLESTONE gets no creeper setting here.
        if(DispenserRegistry.a()) {
            // Apply the configured resistances to the built-in blocks
            ((BlockDurability) Blocks.OBSIDIAN).setGlobalResistance();
            ((BlockDurability) Blocks.OBSIDIAN).setExplodableByCreeper(!onlyDamageFromTnT);

            ((BlockDurability) Blocks.END_STONE).setGlobalResistance();
            ((BlockDurability) Blocks.END_STONE).setExplodableByCreeper(endstoneCeggable);

            ((BlockDurability) Blocks.COBBLESTONE).setGlobalResistance();

            ((BlockDurability) Blocks.BEDROCK).setGlobalResistance();
            ((BlockDurability) Blocks.BEDROCK).setExplodableByCreeper(!onlyDamageFromTnT);
        }

        // Put custom ones in the map
        List<String> list = getList("obsidian-destroyer.custom-durabilities", new ArrayList<>());

        // Each entry is MATERIAL:durability:resistance, so "OBSIDIAN:8:25" stores OBSIDIAN's id
        // with (8, 25.0). An unknown or missing name skips the entry. A missing or non-numeric
        // durability becomes 1 and a missing or bad resistance becomes 10, so "OBSIDIAN" alone
        // stores (1, 10.0).
        for(String key : list) {
            String[] split = key.split(":");

            Material material;
            try {
                material = Material.valueOf(split[0]);
            }catch(IllegalArgumentException | ArrayIndexOutOfBoundsException exc) {
                // ":" splits into an empty array, which is why an out-of-range index is caught
                // alongside an unknown name.
                continue;
            }

            // Keys use Material.getId(), so a later entry for the same material replaces the
            // earlier one.
            int combinedID = material.getId();
            int durability;
            try {
                durability = Integer.parseInt(split[1]);
            }catch(NumberFormatException | ArrayIndexOutOfBoundsException exc) {
                durability = 1;
            }
            float resistance;
            try {
                resistance = Float.parseFloat(split[2]);
            }catch(NumberFormatException | ArrayIndexOutOfBoundsException exc) {
                resistance = 10f;
            }
            durabilityMap.put(combinedID, new Tuple<>(durability, resistance));
        }

        // Runs after the four built-in blocks and the custom map, over every registered block, so
        // each block recomputes its resistance from the values set above.
        if(DispenserRegistry.a())
            Block.REGISTRY.iterator().forEachRemaining(Block::updateCustomResistance);
    }
    
    
    public static boolean spawnerCheckEntireChunkForPlayer;
    private static void spawnerCheckEntireChunkForPlayer() {
    	spawnerCheckEntireChunkForPlayer = getBoolean("spawner.check-chunk-for-player", false);
    }

    public static double spawnWithYVelocity;
    private static void spawnWithYVelocity() {
    	spawnWithYVelocity = getDouble("spawner.spawn-entities-with-y-velocity", -25D);
    }

    public static boolean spawnersActAsSponges;
    private static void spawnersActAsSponges() {
    	spawnersActAsSponges = getBoolean("spawner.act-as-sponges", false);
    }
    
    public static boolean spawnerMobsDontDoEntityChecksOnMob;
    private static void spawnerMobsDontDoEntityChecksOnMob() {
    	spawnerMobsDontDoEntityChecksOnMob = getBoolean("spawner.disable-entity-move-checks", true);
    }
    
    private static void disableWorldguardEvents() {
    	disableUnnecessaryWorldGuardEvents = getBoolean("events.disable-unnecessary-worldguard-events", true);
    }
    
    public static boolean disableSpawnerSpawnParticles;
    private static void spawnerParticles() {
    	disableSpawnerSpawnParticles = getBoolean("spawner.disable-spawn-particles", true);
    }
    
    public static boolean disableSpawnerLightChecks;
    private static void spawnerLightChecks() {
    	disableSpawnerLightChecks = getBoolean("spawner.disable-light-checks", true);
    }
    
    public static boolean useNonRandomSpawnLocations;
    private static void spawnerLocations() {
    	useNonRandomSpawnLocations = getBoolean("spawner.use-non-random-spawn-locations", true);
    }
    
    public static boolean disableSpawnerMobAI;
    private static void spawnerAI() {
    	disableSpawnerMobAI = getBoolean("spawner.disable-mob-ai", true);
    }
    
    public static boolean disableSpawnerMobSounds;
    private static void spawnerMobSounds() {
    	disableSpawnerMobSounds = getBoolean("spawner.disable-mob-sounds", true);
    }
    
    /**
     * The three delays are separate keys with defaults of 200 for min, 300 for initial and 800 for
     * max. The loader stores them as written, without reordering or clamping.
     */
    public static int minSpawnerTicks;
    public static int maxSpawnerTicks;
    public static int initialSpawnerTicks;
    private static void spawnerTickRates() {
    	minSpawnerTicks = getInt("spawner.min-spawn-delay", 200);
    	initialSpawnerTicks = getInt("spawner.initial-spawn-delay", 300);
    	maxSpawnerTicks = getInt("spawner.max-spawn-delay", 800);
    }
    
    public static int spawnCount;
    private static void spawnerCounts() {
    	spawnCount = getInt("spawner.amount-per-spawn", 4);
    }
    
    /**
     * One loader reads both nearby-check flags from the spawner section.
     */
    public static boolean disableMaxNearbyEntityCheck;
    public static boolean disableNearbyPlayerSpawnerParticles;
    private static void spawnerNearby() {
    	disableMaxNearbyEntityCheck = getBoolean("spawner.disable-max-nearby-entity-check", true);
    	disableNearbyPlayerSpawnerParticles = getBoolean("spawner.disable-nearby-player-particles", true);
    }

    public static boolean disableFallParticles;
    private static void disableFallParticles() {
    	disableFallParticles = getBoolean("miscellaneous.disable-entity-fall-particles", false);
    }
    
    
    private static void isdisableDropTNTFromExplodedDispensers() {
    	disableDropTNTFromExplodedDispensers = getBoolean("miscellaneous.disable-tnt-drop-from-exploded-dispensers", true);
    }
    
    public static boolean disableDeathParticles;
    private static void disableDeathParticles() {
    	disableDeathParticles = getBoolean("miscellaneous.disable-death-particles", true);
    }

    public static boolean disableSkippingBlockEntity;
    private static void disableSkippingBlockentityWithIdmessage() {
    	disableSkippingBlockEntity = getBoolean("miscellaneous.disable-skipping-blockentity-with-id-message", true);
    }

    public static int maxCannonPacketsPerSecond;
    private static void cannonPackets() {
        maxCannonPacketsPerSecond = getInt("packets.max-cannon-packets-per-second", 2500);
    }

    public static boolean fixEquipmentHackedClients;
    private static void equipmentPackets() {
        fixEquipmentHackedClients = getBoolean("packets.fix-equipment-exploit-hacked-clients", true);
    }


    /**
     * Both ender pearl pass-through flags come from entities.enderpearl and default to false.
     */
    private static void pearlThru() {
        pearlThruGates = getBoolean("entities.enderpearl.pearl-thru-fence-gates", false);
        pearlThruString = getBoolean("entities.enderpearl.pearl-thru-string", false);
    }

    
    
    private static void chunkThreads() {
    	chunkThreads = getInt("chunk.io-threads", 4);
    }

    /**
     * Builds invisRegions from invis-regions.<world>.<region>.{x1,x2,y1,y2,z1,z2}. When the
     * section is missing, six example coordinates are registered as defaults. These are written to
     * the file on save and are also seen by getConfigurationSection through the defaults, so a
     * file without regions yields region1 under world-name.
     */
    @SuppressWarnings("unchecked")
    private static void invisRegions() {
    	invisRegions = new HashMap<>();

        if(!config.contains("invis-regions")) {
            // Write an example region when none is configured
            getInt("invis-regions.world-name.region1.x1", 150);
            getInt("invis-regions.world-name.region1.x2", 200);
            getInt("invis-regions.world-name.region1.y1", 100);
            getInt("invis-regions.world-name.region1.y2", 150);
            getInt("invis-regions.world-name.region1.z1", 150);
            getInt("invis-regions.world-name.region1.z2", 175);
        }

        // Read after the example is registered; regions are built whether or not this flag is on.
        invisRegionsEnabled = getBoolean("invis-regions-enabled", false);
        
        // Only the top-level keys are taken (getKeys(false)), so each key here is one world name
        // and each key below it is one region.
        for(String worldName : config.getConfigurationSection("invis-regions").getKeys(false)) {
            Set<InvisRegion> toInsert = new HashSet<>();

            for(String regionName : config.getConfigurationSection("invis-regions." + worldName).getKeys(false)) {
                int x1 = config.getInt("invis-regions." + worldName + "." + regionName + ".x1");
                int x2 = config.getInt("invis-regions." + worldName + "." + regionName + ".x2");
                int y1 = config.getInt("invis-regions." + worldName + "." + regionName + ".y1");
                int y2 = config.getInt("invis-regions." + worldName + "." + regionName + ".y2");
                int z1 = config.getInt("invis-regions." + worldName + "." + regionName + ".z1");
                int z2 = config.getInt("invis-regions." + worldName + "." + regionName + ".z2");
                // Each axis is sorted, so positions[0] is the low corner and positions[1] the high
                // corner, whatever order the file uses. The example values x1=150, x2=200, y1=100,
                // y2=150, z1=150, z2=175 give (150,100,150) and (200,150,175). A missing
                // coordinate reads as 0.
                BlockPosition[] positions = { new BlockPosition(Math.min(x1, x2), Math.min(y1, y2) , Math.min(z1, z2)), new BlockPosition(Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2))};
                InvisRegion invis = new InvisRegion(worldName, positions);

                toInsert.add(invis);
            }

            // A world section with no regions under it maps to an empty set.
            invisRegions.put(worldName, toInsert);
        }

    }
    
    /**
     * The global knockback values. combatChanges also folds them into defaultProfile, which
     * getFromEntity returns for any entity type without a profile of its own.
     */
    public static double criticalModifier;
    public static boolean disableSprintOnAttack;
    public static double kbHorizontalModifier;
    public static double kbVerticalModifier;
    public static double kbHorizontalExtra;
    public static double kbVerticalExtra;
    public static double kbVerticalMax;
    public static double kbFrictionHoriz;
    public static double kbFrictionVert;
    public static float potionDistanceOffset;
    public static float potionVerticalOffset;
    public static float potionVelocityModifier;
    public static float armorDamageModifier;
    public static int maxKBLevel;

    /**
     * Looks up the profile by the Bukkit EntityType enum name, such as PLAYER, so entity-specific
     * section names must match those names exactly, case included; anything else gets
     * defaultProfile. profileMap is null until combatChanges has run.
     */
    public static KnockbackProfile getFromEntity(Entity entity) {
        return profileMap.getOrDefault(entity.getBukkitEntity().getType().name(), defaultProfile);
    }

    private static Map<String, KnockbackProfile> profileMap;
    private static KnockbackProfile defaultProfile;
    public static double airHorizontalModifier;
    public static double airVerticalModifier;
    /**
     * Rebuilds both kinds of profile from scratch on every load. Each entity-specific profile
     * defaults its nine values to the same fixed numbers as the global keys, not to the globals'
     * configured values. It also gets fixed values of 1.0 for the sprint modifiers, 0 for combo
     * hits and combo ticks, and 1.0 for the combo modifiers.
     */
    private static void combatChanges() {
        profileMap = new HashMap<>();

        criticalModifier = getDouble("combat.critical-modifier", 1.5);
        kbHorizontalModifier = getDouble("combat.knockback.horizontal", 0.4);
        kbVerticalModifier = getDouble("combat.knockback.vertical", 0.36);
        kbHorizontalExtra = getDouble("combat.knockback.horizontal-extra", 0.4);
        kbVerticalExtra = getDouble("combat.knockback.vertical-extra", 0.06);
        airVerticalModifier = getDouble("combat.knockback.air.vertical-modifier", 0.8);
        airHorizontalModifier = getDouble("combat.knockback.air.horizontal-modifier", 0.6);
        kbFrictionVert = getDouble("combat.knockback.friction-vertical", 2);
        kbFrictionHoriz = getDouble("combat.knockback.friction-horizontal", 2);
        kbVerticalMax = getDouble("combat.knockback.vertical-max", 0.4);
        
        // Arguments go in this order: vertical and horizontal friction, horizontal and vertical
        // modifiers, horizontal and vertical air modifiers, horizontal and vertical extras,
        // vertical max, then the sprint and combo values, which are read inline.
        defaultProfile = 
                new KnockbackProfile(kbFrictionVert, kbFrictionHoriz, kbHorizontalModifier, kbVerticalModifier, airHorizontalModifier, airVerticalModifier, kbHorizontalExtra, kbVerticalExtra, kbVerticalMax,
                		getDouble("combat.knockback.sprinting-horizontal-modifier", 1.0),
                		getDouble("combat.knockback.sprinting-vertical-modifier", 1.0),
                		getInt("combat.knockback.combo-hits", 2),
                		getInt("combat.knockback.combo-ticks", 0),
                		getDouble("combat.knockback.combo-modifier-horizontal", 1.0),
                		getDouble("combat.knockback.combo-modifier-vertical", 1.0));

        // Each per-entity value goes through getDouble, so missing per-entity keys are registered
        // as defaults. A section with only horizontal set is saved with the other eight keys
        // filled in.
        if(config.contains("combat.knockback.entity-specific")) {
            for(String string : config.getConfigurationSection("combat.knockback.entity-specific").getKeys(false)) {
                double ekbHorizontalModifier = getDouble("combat.knockback.entity-specific." + string + ".horizontal", 0.4);
                double ekbVerticalModifier = getDouble("combat.knockback.entity-specific." + string + ".vertical", 0.36);
                double ekbHorizontalExtra = getDouble("combat.knockback.entity-specific." + string + ".horizontal-extra", 0.4);
                double ekbVerticalExtra = getDouble("combat.knockback.entity-specific." + string + ".vertical-extra", 0.06);
                
                double eairVerticalModifier = getDouble("combat.knockback.entity-specific." + string + ".air.vertical-modifier", 0.8);
                double eairHorizontalModifier = getDouble("combat.knockback.entity-specific." + string + ".air.horizontal-modifier", 0.6);
                double ekbFrictionVert = getDouble("combat.knockback.entity-specific." + string + ".friction-vertical", 2);
                double ekbFrictionHoriz = getDouble("combat.knockback.entity-specific." + string + ".friction-horizontal", 2);
                double ekbVerticalMax = getDouble("combat.knockback.entity-specific." + string + ".vertical-max", 0.4);

                KnockbackProfile insert =
                        new KnockbackProfile(ekbFrictionVert, ekbFrictionHoriz, ekbHorizontalModifier, ekbVerticalModifier, eairHorizontalModifier, eairVerticalModifier, ekbHorizontalExtra, ekbVerticalExtra,  ekbVerticalMax,
                        		1.0,
                        		1.0,
                        		0,
                        		0,
                        		1.0,
                        		1.0);
                
                // Keys come from a map section, so each entity name appears once and gets exactly
                // one profile.
                profileMap.put(string, insert);
            }
        }

        // Read after the profiles are built; none of these values goes into a KnockbackProfile.
        potionDistanceOffset = getFloat("combat.potion-distance-offset", 0.5F);
        potionVerticalOffset = getFloat("combat.potion-vertical-offset", -20F);
        potionVelocityModifier = getFloat("combat.potion-velocity-modifier", 2F);
        armorDamageModifier = getFloat("combat.armor-damage-multiplier", 1F);
        maxKBLevel = getInt("combat.max-kb-level", 2);
        disableSprintOnAttack = getBoolean("combat.disable-sprint-on-attack", false);
        
        
        
    }
    
    private static void playerFileSaving() {
    	asyncPlayerFileSaving = getBoolean("player.save-data-file-async", true);
    }
    
    /**
     * 2 * 60 * 1000 is 120000 milliseconds, which is two minutes.
     */
    private static void playerAFKMillis() {
    	playerAFKMillis = getInt("player.afk-after-millis", 2 * 60 * 1000);
    }
    
    private static void removeEntities() {
    	removeSandAndTNTEntitiesOnStop = getBoolean("entities.remove-tnt-and-sand-on-stop", true);
    }
    
    
    private static void blockClientsFromSeeingOthers() {
    	blockClientsFromSeeingOthersPing = getBoolean("player.disable-others-from-seeing-ping", false);
    }
    
    
    private static void disableLighting() {
    	disableLighting = getBoolean("disable-lighting", false);
    }

    
    private static void doEpic() {
    	epicOptimizations = getBoolean("do-super-cool-epic-legit-optimizations", false);
    }

    private static void liquidsBreak() {
    	liquidsBreakRedstoneAndCarpets = getBoolean("blocks.liquids.break-redstone-and-carpet", false);
    }

    private static void explosionsDamage() {
    	disableExplosionDamagingEntities = getBoolean("explosion.disable-player-and-item-damage", true);
    }
    
    private static void setdisableDefaultJoinMessage() {
    	disableDefaultJoinMessage = getBoolean("player.disable-default-join-quit-message", true);
    }

    public static boolean disableMaps;
    public static boolean disableItemFrames;
    public static boolean disableBookAndQuill;
    public static boolean kickOnBookAndQuillUse;
    private static void setMapsAndItemFramesAndBooks() {
        disableMaps = getBoolean("miscellaneous.disable-maps", false);
        disableItemFrames = getBoolean("miscellaneous.disable-itemframes", false);
        disableBookAndQuill = getBoolean("miscellaneous.disable-book-and-quill", false);
        kickOnBookAndQuillUse = getBoolean("miscellaneous.kick-on-book-and-quill-use", false);
    }

    private static void setleftShootDistanceLock() {
    	leftShootDistanceLock = getDouble("explosion.left-shoot-distance-lock", 100D);
    }
    
    public static boolean protectionBlocksEnabled;
    public static List<Integer> protectionBlockTypes;
    /**
     * Stores Material ids rather than Materials, so the defaults become the ids of EMERALD_BLOCK
     * and DIAMOND_BLOCK. The list is rebuilt on each load.
     */
    private static void protectionBlocks() {
    	protectionBlocksEnabled = getBoolean("protection-blocks.enabled", false);
    	protectionBlockTypes = new ArrayList<>();
    	
		List list = getList("protection-blocks.types", Arrays.asList("EMERALD_BLOCK", "DIAMOND_BLOCK"));
		for (Object o : list) {
			// Each element is cast to String and passed to Material.valueOf; a non-string entry or
			// an unknown name throws and aborts the load through readConfig.
			String name = (String) o;
			protectionBlockTypes.add(Material.valueOf(name).getId());
		}
	}

    
    /**
     * One loader reads all three anvil keys; the explosion resistance goes through getFloat and is
     * saved as a double.
     */
    private static void anvils() {
    	allowAnvilsPushedWithPistons = getBoolean("blocks.anvil.allow-anvil-pushed-by-piston", true);
    	anvilsExplosionResistance = getFloat("blocks.anvil.explosion-resistance", 1f);
    	disableAnvilsDamagedOnFall = getBoolean("blocks.anvil.disable-anvil-damaging-on-land", false);
    }
    
    
    private static void isDisableFallingBlockItemEntitySpawning() {
        disableFallingBlockItemEntitySpawning = getBoolean("entities.falling-block.disable-item-spawning", false);
    }
    
    private static void doEndermiteSpawning() {
    	doEndermiteSpawning = getBoolean("miscellaneous.disable-endermite-spawning", true);
    }
    
 /**
  * The disable flag and the tick rate are separate keys; the rate defaults to 5.
  */
 private static void beacons() {
    	disableBeaconTick = getBoolean("blocks.beacon.disable-tick", false);
    	beaconTickRate = getInt("blocks.beacon.tick-rate", 5);
    }
    
    
    private static void disableAllDropsFromBrokenDispensers() {
    	disableAllDropsFromBrokenDispensers = getBoolean("blocks.dispenser.disable-all-item-drops-on-break", false);
    }

    
   private static void aiForEggs() {
	  disableMobAIForSpawnEggs = getBoolean("entities.disable-ai-for-spawn-egg", true);
   }
   
   public static boolean disableMobSpawnerChangeWithSpawnEgg;
   private static void disableMobSpawnerChangeWithSpawnEgg() {
	   disableMobSpawnerChangeWithSpawnEgg = getBoolean("spawner.disable-change-with-egg", true);
   }
   
   private static void minimalTNTVisibility() {
	   minimalTNTVisibility = getBoolean("miscellaneous.minimal-tnt-visibility", false);
   }
   
   private static void fallingBlockLifespanTicks() {
	   fallingBlockLifespanTicks = getInt("entities.falling-block.tick-lifespan", 300);
   }
   
   public static boolean disableFootstepSounds;
   private static void disableFootstepSounds() {
	   disableFootstepSounds = getBoolean("miscellaneous.disable-footstep-sounds", true);
   }
   
   /**
    * Four fields declared together and filled by one loader, each defaulting to true.
    */
   public static boolean fixFreecamCegging, fixFreecamDispensers, fixFreecamChests, fixFreecamSign;
   private static void fixFreecamCegging() {
	   fixFreecamCegging = getBoolean("miscellaneous.fix-freecam-ceggs", true);
	   fixFreecamDispensers = getBoolean("miscellaneous.fix-freecam-dispensers", true);
	   fixFreecamChests = getBoolean("miscellaneous.fix-freecam-chests", true);
	   fixFreecamSign = getBoolean("miscellaneous.fix-freecam-signs", true);
   }


    private static void redstoneHasFullHitboxForTnTAndSand() {
        redstoneHasFullHitboxForTnTAndSand = getBoolean("blocks.redstone-wire.full-hitbox-for-tnt-and-sand", false);
    }

    public static boolean disableRoofCannons;
    private static void disableRoofCannons() {
        disableRoofCannons = getBoolean("miscellaneous.disable-roof-cannons", true);
    }
    
    public static int requiredPlayerRange;
    private static void requiredPlayerRange() {
    	requiredPlayerRange = getInt("spawner.required-player-range", 16);
    }
    
    public static boolean disableIceMelting;
    public static boolean disableSnowMelting;
    public static boolean disableSnowRandomTicking;
    
    private static void disableIceMelting() {
    	disableIceMelting = getBoolean("miscellaneous.disable-ice-melting", true);
    	disableSnowMelting = getBoolean("miscellaneous.disable-snow-melting", true);
    	disableSnowRandomTicking = getBoolean("miscellaneous.disable-snow-random-ticking", true);
    }

    /**
     * This key and the others under miscellaneous.max-block-breaks (notify-after-amount,
     * kick-at-vls, kick-message, notify-at-vls, add-vls-per-flag, notify-message) each have their
     * own loader, so they are read independently.
     */
    public static int maxBlockBreaksPerTick;
    private static void maxBlockBreaksPerTick() {
        maxBlockBreaksPerTick = getInt("miscellaneous.max-block-breaks.cancel-after-amount", 2);
    }
    
    public static int flagAtBlockBreaks;
    private static void flagAtBlockBreaks() {
        flagAtBlockBreaks = getInt("miscellaneous.max-block-breaks.notify-after-amount", 1);
    }
    
    
    private static void kickAtViolations() {
    	// Defaults to -1 rather than a positive count.
    	kickAtViolations = getInt("miscellaneous.max-block-breaks.kick-at-vls", -1);
    }
    
    private static void fastBlockBreaksKickMessage() {
    	fastBlockBreaksKickMessage = getString("miscellaneous.max-block-breaks.kick-message", "Breaking blocks too fast!");
    }
    
    private static void flagAtViolations() {
    	flagAtViolations = getInt("miscellaneous.max-block-breaks.notify-at-vls", 100);
    }
    
    private static void addVLs() {
    	addVLs = getInt("miscellaneous.max-block-breaks.add-vls-per-flag", 5);
    }
    
    public static String notifyMessage;
    private static void notifyMessage() {
    	// Stored exactly as written: the & colour codes and the literal {PLAYER} and {VLS} tokens
    	// are not translated here.
    	notifyMessage = getString("miscellaneous.max-block-breaks.notify-message", "&4&lFLAG&r &8>> &c{PLAYER} is breaking blocks too fast! &7({VLS} vls)");
    }
    
    private static void lessRayTraces() {
        fewerRayTraces = getBoolean("explosion.use-fewer-ray-traces", false);
    }

    private static void spawnReedsWithAge() {
    	spawnReedsWithAge = getInt("blocks.reeds.spawn-with-age", 2);
    }
    
    private static void disableCobbleGen() {
    	diasbleCobbleGen = getBoolean("blocks.fluids.disable-cobble-gens", true);
    }

    private static void asyncTrackingThreads() {
    	asyncTrackingThreads = getInt("miscellaneous.async-tracking-threads", 2);
    }
    
    public static boolean disableWeather;
    private static void disableWeather() {
    	disableWeather = getBoolean("miscellaneous.disable-weather", false);
    }
    
    private static void disableVanillaSpongeMechanics() {
    	disableVanillaSpongeMechanics = getBoolean("blocks.sponge.disable-vanilla-mechanics", true);
    }
    
    private static void disableWorldguardWaterEvent() {
    	disableWorldguardWaterEvent = getBoolean("blocks.fluids.disable-worldguard-event", false);
    }
    
    public static boolean disablePlayersPearlingIntoThemselves;
    private static void disablePlayersPearlingIntoThemselves() {
    	disablePlayersPearlingIntoThemselves = getBoolean("miscellaneous.disable-players-pearling-into-themselves", true);
    }
    
    public static boolean synchronizedEventQueue;
    private static void syncEventQueue() {
    	synchronizedEventQueue = getBoolean("server.sync-event-queue", true);
    }
    
    public static boolean disableLiquidRandomTicking;
    private static void disableLiquidRandomTicking() {
    	disableLiquidRandomTicking = getBoolean("miscellaneous.disable-liquid-random-ticking", true);
    }
    
    public static boolean getPlayerModList;
    private static void getPlayerModList() {
    	getPlayerModList = getBoolean("miscellaneous.retrieve-forge-user-mod-list", true);
    }
    
    public static boolean disableLeafDecay;
    private static void disableLeafDecay() {
    	disableLeafDecay = getBoolean("miscellaneous.disable-leaf-decay", true);
    }
    
    public static boolean disableGrassSpread;
    private static void disableGrassSpread() {
    	disableGrassSpread = getBoolean("miscellaneous.disable-grass-spread", true);
    }
    
    
    public static boolean tickAllChunksPlayersRender;
    private static void tickAllChunksPlayersRender() {
    	tickAllChunksPlayersRender = getBoolean("server.tick-all-chunks-players-render", false);
    }
    
    private static void armorStandsInteractWithMinecarts() {
    	armorStandsInteractWithMinecarts = getBoolean("entities.armor-stand.collide-with-minecarts", false);
    }
    
    public static boolean persistMaxHealth;
    private static void persistMaxHealth() {
    	persistMaxHealth = getBoolean("player.max-health-persistence", true);
    }
    
    public static int maxItemNBTSize;
    private static void maxItemStackNBTTagSize() {
    	maxItemNBTSize = getInt("miscellaneous.max-item-nbt-size", 16);
    }
    
    public static boolean fasterTNTCollisionChecks, fasterSandCollisionChecks;
    private static void fasterCollisionChecks() {
    	fasterSandCollisionChecks = getBoolean("entities.falling-block.faster-collision-checks", true);
    	fasterTNTCollisionChecks = getBoolean("entities.tnt.faster-collision-checks", true);
    }
    
    public static boolean alwaysAxisScan;
    private static void alwaysAxisScan() {
    	alwaysAxisScan = getBoolean("entities.always-axis-scan-for-tnt-and-sand", false);
    }
    
    public static boolean allowSyntaxCommands;
    public static String noSyntaxCommandMessage;
    /**
     * The flag is read from server.syntax-commands but the message from
     * server.deny-syntax-command, so the two keys sit in separate sections of the file.
     */
    private static void syntaxCommands() {
    	allowSyntaxCommands = getBoolean("server.syntax-commands.enable", false);
    	noSyntaxCommandMessage = getString("server.deny-syntax-command.deny-message", "&cSyntax commands are not allowed on this server.");
    }
    
    private static void setAsyncCommandLogging() {
    	asyncCommandLogging = getBoolean("server.do-async-command-logging", true);
    }
    
    public static boolean useBiggerYMergeRadius, useBiggerXMergeRadius;
    public static boolean merge;
    
    public static boolean allowSmartMergingForLargeCuboids;
    public static boolean doColumnBasedTNTDispensing;
    public static boolean dontUnstackIfInBlock;
    public static boolean doAxisMerge;
    public static boolean cacheRaytraces;
    /**
     * One loader reads all eight TNT merging, dispensing and raytrace flags under entities.tnt.
     */
    private static void useBiggerMergeRadius() {
    	merge = getBoolean("entities.tnt.merge", true);
    	useBiggerYMergeRadius = getBoolean("entities.tnt.use-bigger-y-merge-radius-on-spawn", true);
    	useBiggerXMergeRadius = getBoolean("entities.tnt.use-bigger-x-merge-radius-on-spawn", false);
    	allowSmartMergingForLargeCuboids = getBoolean("entities.tnt.allow-smart-merging-on-big-cuboid", false);
    	doColumnBasedTNTDispensing = getBoolean("entities.tnt.do-column-based-dispensing", false);
    	dontUnstackIfInBlock = getBoolean("entities.tnt.dont-unstack-if-in-block", false);
    	doAxisMerge = getBoolean("entities.tnt.do-axis-merge", false);
    	cacheRaytraces = getBoolean("entities.tnt.cache-raytraces", true);
    }
    
    public static boolean improveBukkitVanish;
    private static void improveBukkitVanish() {
    	improveBukkitVanish = getBoolean("server.improve-bukkit-vanish", true);
    }
    
    public static boolean blockPlayerListPingPackets;
    public static List<String> playerListPingOverride;
    
    public static boolean asyncTimeUpdates;
    private static void asyncTimeUpdates() {
    	asyncTimeUpdates = getBoolean("server.do-async-time-updates", true);
    }
    
    public static int activationRangeTickSpeed;
    private static void activationRangeTickSpeed() {
    	activationRangeTickSpeed = getInt("server.activation-range-tick-speed", 10);
    }

    public static boolean improveTickLoopForCane;
    
    public static List<String> verMessage;
    private static void verMessage() {
    	verMessage = 
    			getList("server.version-message", Arrays.asList("&7", "          &f&l\u00bb&d&l\u00bb&5&l\u00bb&r &dThis server is using &5&nWineSpigot&r&8({BUILD_NO}) &5&l\u00ab&d&l\u00ab&f&l\u00ab", "&7"));
    }
    
    
    public static boolean obfuscateIps;
    private static void obfuscateIps() {
    	obfuscateIps = getBoolean("server.obfuscate-player-ips", false);
    }
    
    
    /**
     * Each toggle has a name, lore, an off item and an on item (each a Material plus a data value)
     * and a slot, all filled by fpsMenu.
     */
    public static boolean fpsMenuEnabled;
    public static String fpsMenuTitle;
    public static String sandToggleName;
    public static List<String> sandToggleLore;
    public static Material sandIsOff;
    public static int sandIsOffData;
    public static Material sandIsOn;
    public static int sandIsOnData;
    public static int sandSlot;
    public static String tntToggleName;
    public static List<String> tntToggleLore;
    public static Material tntIsOff;
    public static int tntIsOffData;
    public static Material tntIsOn;
    public static int tntIsOnData;
    public static int tntSlot;
    public static String pistonToggleName;
    public static List<String> pistonToggleLore;
    public static Material pistonIsOff;
    public static int pistonIsOffData;
    public static Material pistonIsOn;
    public static int pistonIsOnData;
    public static int pistonSlot;
    public static String redstoneToggleName;
    public static List<String> redstoneToggleLore;
    public static Material redstoneIsOff;
    public static int redstoneIsOnData;
    public static Material redstoneIsOn;
    public static int redstoneIsOffData;
    public static int redstoneSlot;
    public static String spawnerToggleName;
    public static List<String> spawnerToggleLore;
    public static Material spawnerIsOff;
    public static int spawnerIsOffData;
    public static Material spawnerIsOn;
    public static int spawnerIsOnData;
    public static int spawnerSlot;
    public static String explosionToggleName;
    public static List<String> explosionToggleLore;
    public static Material explosionIsOff;
    public static int explosionIsOffData;
    public static Material explosionIsOn;
    public static int explosionIsOnData;
    public static int explosionSlot;
    public static String explosionSoundsToggleName;
    public static List<String> explosionSoundsToggleLore;
    public static Material explosionSoundsIsOff;
    public static int explosionSoundsIsOffData;
    public static Material explosionSoundsIsOn;
    public static int explosionSoundsIsOnData;
    public static int explosionSoundsSlot;
    public static String minimalTNTToggleName;
    public static List<String> minimalTNTToggleLore;
    public static Material minimalTNTIsOff;
    public static int minimalTNTIsOffData;
    public static Material minimalTNTIsOn;
    public static int minimalTNTIsOnData;
    public static int minimalTNTSlot;
    public static String toggleOnRedstone;
    public static String toggleOffRedstone;
    public static String toggleOnPistons;
    public static String toggleOffPistons;
    public static String toggleOnTNT;
    public static String toggleOffTNT;
    public static String toggleOnSand;
    public static String toggleOffSand;
    public static String toggleOnSpawner;
    public static String toggleOffSpawner;
    public static String toggleOnExplosionParticles ;
    public static String toggleOffExplosionParticles;
    public static String toggleOnExplosionSounds;
    public static String toggleOffExplosionSounds;
    public static String toggleOnMinimalTNT;
    public static String toggleOffMinimalTNT;
    public static String thingIsOn;
    public static String thingIsOff;
    public static String glassName;
    public static List<String> glassLore;
    public static byte glassData;
    /**
     * Loads the menu text first, then each toggle's slot and item types. Item types are written as
     * MATERIAL or MATERIAL:data. Any failure inside a try block, such as an unknown material or
     * non-numeric data, replaces both the material and the data with that block's hard-coded pair.
     */
    private static void fpsMenu() {
    	fpsMenuEnabled = getBoolean("server.fps-menu.is-enabled", true);
    	fpsMenuTitle = getString("server.fps-menu.title", "&bFPS Menu");
    	sandToggleName = getString("server.fps-menu.sand-toggle.name", "&eSand");
    	sandToggleLore = getList("server.fps-menu.sand-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	tntToggleName = getString("server.fps-menu.tnt-toggle.name", "&cTnT");
    	tntToggleLore = getList("server.fps-menu.tnt-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	redstoneToggleName = getString("server.fps-menu.redstone-toggle.name", "&4Redstone");
    	redstoneToggleLore = getList("server.fps-menu.redstone-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	spawnerToggleName = getString("server.fps-menu.spawner-toggle.name", "&bSpawner");
    	spawnerToggleLore = getList("server.fps-menu.spawner-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	pistonToggleName = getString("server.fps-menu.piston-toggle.name", "&6Pistons");
    	pistonToggleLore = getList("server.fps-menu.piston-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	explosionToggleName = getString("server.fps-menu.explosion-toggle.name", "&fExplosions");
    	explosionToggleLore = getList("server.fps-menu.explosion-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	explosionSoundsToggleName = getString("server.fps-menu.explosion-sounds-toggle.name", "&4Explosion Sounds");
    	explosionSoundsToggleLore = getList("server.fps-menu.explosion-sounds-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	minimalTNTToggleName = getString("server.fps-menu.minimal-tnt-toggle.name", "&cFull TNT Visibility");
    	minimalTNTToggleLore = getList("server.fps-menu.minimal-tnt-toggle.lore", Arrays.asList("&7Toggled: {STATUS}"));
    	
    	toggleOnRedstone = getString("server.fps-menu.redstone-toggle.toggle-on", "&eToggled redstone packets &aON&e.");
    	toggleOffRedstone = getString("server.fps-menu.redstone-toggle.toggle-off", "&eToggled redstone packets &cOFF&e.");
    	toggleOnTNT = getString("server.fps-menu.tnt-toggle.toggle-on", "&eToggled tnt packets &aON&e.");
    	toggleOffTNT = getString("server.fps-menu.tnt-toggle.toggle-off", "&eToggled tnt packets &cOFF&e.");
    	toggleOnSand = getString("server.fps-menu.sand-toggle.toggle-on", "&eToggled sand packets &aON&e.");
    	toggleOffSand = getString("server.fps-menu.sand-toggle.toggle-off", "&eToggled sand packets &cOFF&e.");
    	toggleOnPistons = getString("server.fps-menu.piston-toggle.toggle-on", "&eToggled piston packets &aON&e.");
    	toggleOffPistons = getString("server.fps-menu.piston-toggle.toggle-off", "&eToggled piston packets &cOFF&e.");
    	toggleOnSpawner = getString("server.fps-menu.spawner-toggle.toggle-on", "&eToggled spawner packets &aON&e.");
    	toggleOffSpawner = getString("server.fps-menu.spawner-toggle.toggle-off", "&eToggled spawner packets &cOFF&e.");
    	toggleOnExplosionParticles = getString("server.fps-menu.explosion-toggle.toggle-on", "&eToggled explosion packets &aON&e.");
    	toggleOffExplosionParticles = getString("server.fps-menu.explosion-toggle.toggle-off", "&eToggled explosion packets &cOFF&e.");
    	toggleOnExplosionSounds = getString("server.fps-menu.explosion-sounds-toggle.toggle-on", "&eToggled explosion sounds &aON&e.");
    	toggleOffExplosionSounds = getString("server.fps-menu.explosion-sounds-toggle.toggle-off", "&eToggled explosion sounds &cOFF&e.");
    	toggleOnMinimalTNT = getString("server.fps-menu.minimal-tnt-toggle.toggle-on", "&eToggled full TNT visibility &aON&e.");
    	toggleOffMinimalTNT = getString("server.fps-menu.minimal-tnt-toggle.toggle-off", "&eToggled full TNT visibility &cOFF&e.");
        
    	glassName = getString("server.fps-menu.glass.name", "&7");
    	glassLore = getList("server.fps-menu.glass.lore", Arrays.asList(""));
    	// The configured int is narrowed to a byte; the default 7 fits unchanged.
    	glassData = (byte)getInt("server.fps-menu.glass.color", 7);
    	
    	thingIsOn = getString("server.fps-menu.item-is-on", "ON");
    	thingIsOff = getString("server.fps-menu.item-is-off", "OFF");
    	
    	// For the default "WOOL:4" the split gives WOOL and data 4. The slot read is in the same
    	// try but is assigned before any parsing can fail, so a bad item type keeps the configured
    	// slot.
    	try {
    		sandSlot = getInt("server.fps-menu.sand-toggle.menu-slot", 10);
    		String[] sands = getString("server.fps-menu.sand-toggle.off-type", "WOOL:4").split(":");
    		sandIsOff = Material.valueOf(sands[0]);
    		// Without a :data part the data field is not assigned, so it keeps its value from the
    		// previous load, or 0 on the first load. The same holds for every toggle below.
    		if(sands.length > 1) {
    			sandIsOffData = Integer.parseInt(sands[1]);
    		}
    	} catch (Exception exc) {
    		sandIsOff = Material.WOOL;
        	sandIsOffData = 4;
    	}
    	try {
    		// The on type is parsed in its own try, so a bad on type falls back without affecting
    		// the off type parsed above.
    		String[] sands = getString("server.fps-menu.sand-toggle.on-type", "SAND").split(":");
    		sandIsOn = Material.valueOf(sands[0]);
    		if(sands.length > 1) {
    			sandIsOnData = Integer.parseInt(sands[1]);
    		}
    	} catch (Exception exc) {
    		sandIsOn = Material.SAND;
    		sandIsOnData  = 0;
    	}

    	
    	// Each toggle below follows the sand pattern: the slot and off type in one try, the on
    	// type in another, each with its own fallback pair.
    	try {
    		tntSlot = getInt("server.fps-menu.tnt-toggle.menu-slot", 11);
    		String[] tnts = getString("server.fps-menu.tnt-toggle.off-type", "WOOL:14").split(":");
    		tntIsOff = Material.valueOf(tnts[0]);
    		if(tnts.length > 1) {
    			tntIsOffData = Integer.parseInt(tnts[1]);
    		}
    	} catch (Exception exc) {
    		tntIsOff = Material.TNT;
        	tntIsOffData = 14;
    	}
    	try {
    		String[] tnts = getString("server.fps-menu.tnt-toggle.on-type", "TNT").split(":");
    		tntIsOn = Material.valueOf(tnts[0]);
    		if(tnts.length > 1) {
    			tntIsOnData = Integer.parseInt(tnts[1]);
    		}
    	} catch (Exception exc) {
    		tntIsOn = Material.TNT;
    		tntIsOnData  = 0;
    	}

    	
    	try {
    		redstoneSlot = getInt("server.fps-menu.redstone-toggle.menu-slot", 14);
    		String[] redstones = getString("server.fps-menu.redstone-toggle.off-type", "WOOL:1").split(":");
    		redstoneIsOff = Material.valueOf(redstones[0]);
    		if(redstones.length > 1) {
    			redstoneIsOffData = Integer.parseInt(redstones[1]);
    		}
    	} catch (Exception exc) {
    		redstoneIsOff = Material.WOOL;
        	redstoneIsOffData = 1;
    	}
    	try {
    		String[] redstones = getString("server.fps-menu.redstone-toggle.on-type", "REDSTONE").split(":");
    		redstoneIsOn = Material.valueOf(redstones[0]);
    		if(redstones.length > 1) {
    			redstoneIsOnData = Integer.parseInt(redstones[1]);
    		}
    	} catch (Exception exc) {
    		redstoneIsOn = Material.REDSTONE;
    		redstoneIsOnData  = 0;
    	}

    	try {
    		pistonSlot = getInt("server.fps-menu.piston-toggle.menu-slot", 12);
    		String[] piston_bases = getString("server.fps-menu.piston-toggle.off-type", "WOOL:8").split(":");
    		pistonIsOff = Material.valueOf(piston_bases[0]);
    		if(piston_bases.length > 1) {
    			pistonIsOffData = Integer.parseInt(piston_bases[1]);
    		}
    	} catch (Exception exc) {
    		pistonIsOff = Material.WOOL;
        	pistonIsOffData = 8;
    	}
    	try {
    		String[] piston_bases = getString("server.fps-menu.piston-toggle.on-type", "PISTON_BASE").split(":");
    		pistonIsOn = Material.valueOf(piston_bases[0]);
    		if(piston_bases.length > 1) {
    			pistonIsOnData = Integer.parseInt(piston_bases[1]);
    		}
    	} catch (Exception exc) {
    		pistonIsOn = Material.PISTON_BASE;
    		pistonIsOnData  = 0;
    	}
    	
    	
    	try {
    		spawnerSlot = getInt("server.fps-menu.spawner-toggle.menu-slot", 15);
    		String[] mob_spawners = getString("server.fps-menu.spawner-toggle.off-type", "WOOL:15").split(":");
    		spawnerIsOff = Material.valueOf(mob_spawners[0]);
    		if(mob_spawners.length > 1) {
    			spawnerIsOffData = Integer.parseInt(mob_spawners[1]);
    		}
    	} catch (Exception exc) {
    		spawnerIsOff = Material.WOOL;
        	spawnerIsOffData = 15;
    	}
    	try {
    		String[] mob_spawners = getString("server.fps-menu.spawner-toggle.on-type", "MOB_SPAWNER").split(":");
    		spawnerIsOn = Material.valueOf(mob_spawners[0]);
    		if(mob_spawners.length > 1) {
    			spawnerIsOnData = Integer.parseInt(mob_spawners[1]);
    		}
    	} catch (Exception exc) {
    		spawnerIsOn = Material.MOB_SPAWNER;
    		spawnerIsOnData  = 0;
    	}
    	

    	
    	try {
    		explosionSlot = getInt("server.fps-menu.explosion-toggle.menu-slot", 16);
    		String[] explosions = getString("server.fps-menu.explosion-toggle.off-type", "WOOL:0").split(":");
    		explosionIsOff = Material.valueOf(explosions[0]);
    		if(explosions.length > 1) {
    			explosionIsOffData = Integer.parseInt(explosions[1]);
    		}
    	} catch (Exception exc) {
    		explosionIsOff = Material.WOOL;
        	explosionIsOffData = 0;
    	}
    	try {
    		String[] explosions = getString("server.fps-menu.explosion-toggle.on-type", "FEATHER").split(":");
    		explosionIsOn = Material.valueOf(explosions[0]);
    		if(explosions.length > 1) {
    			explosionIsOnData = Integer.parseInt(explosions[1]);
    		}
    	} catch (Exception exc) {
    		explosionIsOn = Material.FEATHER;
    		explosionIsOnData  = 0;
    	}	
    	

    	try {
    		explosionSoundsSlot = getInt("server.fps-menu.explosion-sounds-toggle.menu-slot", 13);
    		String[] explosionSounds = getString("server.fps-menu.explosion-sounds-toggle.off-type", "WOOL:12").split(":");
    		explosionSoundsIsOff = Material.valueOf(explosionSounds[0]);
    		if(explosionSounds.length > 1) {
    			explosionSoundsIsOffData = Integer.parseInt(explosionSounds[1]);
    		}
    	} catch (Exception exc) {
    		explosionSoundsIsOff = Material.WOOL;
        	explosionSoundsIsOffData = 12;
    	}
    	try {
    		String[] explosionSounds = getString("server.fps-menu.explosion-sounds-toggle.on-type", "RECORD_12").split(":");
    		explosionSoundsIsOn = Material.valueOf(explosionSounds[0]);
    		if(explosionSounds.length > 1) {
    			explosionSoundsIsOnData = Integer.parseInt(explosionSounds[1]);
    		}
    	} catch (Exception exc) {
    		explosionSoundsIsOn = Material.RECORD_12;
    		explosionSoundsIsOnData  = 0;
    	}
    	

    	try {
    		minimalTNTSlot = getInt("server.fps-menu.minimal-tnt-toggle.menu-slot", 22);
    		String[] minimalTNTs = getString("server.fps-menu.minimal-tnt-toggle.off-type", "CARPET").split(":");
    		minimalTNTIsOff = Material.valueOf(minimalTNTs[0]);
    		if(minimalTNTs.length > 1) {
    			minimalTNTIsOffData = Integer.parseInt(minimalTNTs[1]);
    		}
    	} catch (Exception exc) {
    		minimalTNTIsOff = Material.WOOL;
        	minimalTNTIsOffData = 12;
    	}
    	try {
    		String[] minimalTNTs = getString("server.fps-menu.minimal-tnt-toggle.on-type", "CARPET:14").split(":");
    		minimalTNTIsOn = Material.valueOf(minimalTNTs[0]);
    		if(minimalTNTs.length > 1) {
    			minimalTNTIsOnData = Integer.parseInt(minimalTNTs[1]);
    		}
    	} catch (Exception exc) {
    		minimalTNTIsOn = Material.RECORD_12;
    		minimalTNTIsOnData  = 0;
    	}
    	
    	// On the first load at startup only the fields are set.
    	if(FPSCommand.getInstance() == null) return; // command not created yet
    	// On a reload the existing menu is rebuilt so that it shows the new names, slots and
    	// items.
    	FPSCommand.getInstance().rebootInventory();
    }
    
    public static boolean doFasterChunkGetting;
    private static void setDoFasterChunkGetting() {
    	doFasterChunkGetting = getBoolean("server.do-faster-chunk-caching", true);
    }
    
    
 public static boolean itemsCollideWithTripwires;
 private static void itemsCollideWithTripwires() {
	 itemsCollideWithTripwires = getBoolean("entities.items.collide-with-tripwires", true); 
 }
 
 public static boolean redstoneLoadsChunks;
 private static void redstoneLoadsChunks() {
	 redstoneLoadsChunks = getBoolean("blocks.redstone.load-chunks", true); 
 }
 
 
 public static boolean useMoreEfficientUpdating;
 private static void useMoreEfficientUpdating() {
	 useMoreEfficientUpdating = getBoolean("player.use-more-efficient-updating", true); 
 }
 
 public static boolean disableAllMobAI;
 private static void disableAllMobAI() {
	 disableAllMobAI = getBoolean("server.disable-all-mob-ai", false); 
 }
 
 public static boolean optimizeTNTSandScoreboard;
 private static void optimizeTNTSandScoreboard() {
	 optimizeTNTSandScoreboard = getBoolean("server.optimize-tnt-and-sand-on-scoreboard", true); 
 }
 
 public static boolean cannonEntitiesUseUUIDS;
 private static void cannonEntitiesUseUUIDS() {
	 cannonEntitiesUseUUIDS = getBoolean("entities.cannon-entities-use-uuids", false); 
 }
 
 public static boolean cannonEntitiesSendMetadataPackets;
 private static void cannonEntitiesSendMetadataPackets() {
	 cannonEntitiesSendMetadataPackets = getBoolean("entities.cannon-entities-send-metadata-packets", false); 
 }
 
 public static boolean callEntityChangeBlockEvent;
 private static void callEntityChangeBlockEvent() {
	 callEntityChangeBlockEvent = getBoolean("entities.falling-block.call-entity-change-block-event", true); 
 }
 
 public static boolean doCachedRedstone;
 private static void doCachedRedstone() {
	 doCachedRedstone = getBoolean("blocks.redstone-wire.do-cached-redstone", false); 
 }
 
 public static String namedSpawnEggCreepers;
 private static void namedSpawnEggCreepers() {
	 namedSpawnEggCreepers = getString("entities.creeper.named-after-spawn-egg", ""); 
 }
 
 public static double maxVClipDistance;
 private static void maxVClipDistance() {
	 maxVClipDistance = getDouble("player.max-self-teleport-distance", 1.5D); 
 }
 
 public static boolean blockMaliciousWorldeditCommands;
 private static void blockMaliciousWorldeditCommands() {
	 blockMaliciousWorldeditCommands = getBoolean("server.block-malicious-worldedit-commands", true); 
 }
 
 public static boolean optimizePlayerMovement;
 public static boolean dontDoEntityCollisionWithPlayers;
 private static void optimizedPlayers() {
	 optimizePlayerMovement = getBoolean("player.optimize-movement", true);
	 dontDoEntityCollisionWithPlayers = getBoolean("player.dont-do-entity-collisions", true);
 }
 
 public static boolean mergeSand;
 private static void mergeSand() {
	 mergeSand = getBoolean("entities.falling-block.merge", false); 
 }
 
 public static boolean saveUsersBeforePlugins;
 private static void saveUsersBeforePlugins() {
	 saveUsersBeforePlugins = getBoolean("server.save-users-before-plugins", false); 
 }
 
 /**
  * Replaced with a new map on each load; entity types not listed are not in the map.
  */
 public static Map<EntityType, Double> type2HealthMap;
 private static void customEntityHealth() {
	 type2HealthMap = new HashMap<>();
	 List<String> strings = (List<String>) getList("entities.custom-health", Arrays.asList("IRON_GOLEM:10.0"));
	 // Each entry is TYPE:health. The name is upper-cased before EntityType.valueOf, so
	 // "iron_golem:10.0" and the default "IRON_GOLEM:10.0" both map IRON_GOLEM to 10.0. Any
	 // failure, including a missing health part, skips only that entry, unlike the loaders where a
	 // bad name aborts the load.
	 for (String string : strings) {
		try {
			String[] split = string.split(":");
			EntityType type = EntityType.valueOf(split[0].toUpperCase());
			type2HealthMap.put(type, Double.parseDouble(split[1]));
		} catch(Throwable t) {}
	}
 }
 
 
 public static boolean optimizePlayerItemTicking;
 private static void optimizePlayerItemTicking() {
	 optimizePlayerItemTicking = getBoolean("player.optimize-item-ticking", true); 
 }
 
 public static boolean diodesCallBPEOnStateChange;
 private static void diodesCallBPEOnStateChange() {
	 diodesCallBPEOnStateChange = getBoolean("blocks.diode.call-bpe-on-state-change", true); 
 }
 
 public static boolean disablePlacementOfArmorStands;
 private static void disablePlacementOfArmorStands() {
	 disablePlacementOfArmorStands = getBoolean("player.disable-placement-of-armorstands", false); 
 }
 
 public static boolean useTimeForHitCooldown;
 private static void useTimeForHitCooldown() {
	 useTimeForHitCooldown = getBoolean("player.use-time-for-hit-cooldown", false); 
 }
 
 public static boolean rogueHitEnabled;
 private static void rogueHitEnabled() {
	 rogueHitEnabled = getBoolean("player.rogue-hit.enabled", false); 
 }
 
 public static double maxRogueHitDistance;
 private static void maxRogueHitDistance() {
	 maxRogueHitDistance = getDouble("player.rogue-hit.max-distance", 2.6); 
 }
 
 public static double rogueHitboxLeeway;
 private static void rogueHitboxLeeway() {
	 rogueHitboxLeeway = getDouble("player.rogue-hit.hitbox-leeway", 0.01); 
 }
 
 public static boolean disableInteractingWithArmorStands;
 private static void disableInteractingWithArmorStands() {
	 disableInteractingWithArmorStands = getBoolean("player.disable-interacting-with-armorstands", false);
 }

 public static boolean disableLitRedstoneOre;
 private static void disableLitRedstoneOre() {
	 disableLitRedstoneOre = getBoolean("blocks.redstone-ore.disable-lit-redstone-ore", false); 
 }

 public static boolean doSandAxisMerge;
 private static void setDoSandAxisMerge() {
	 doSandAxisMerge = getBoolean("entities.falling-block.axis-merge", false); 
 }

 public static boolean disableSpecialCanSpawnFromSpawner;
 private static void disableSpecialCanSpawnFromSpawner() {
	 disableSpecialCanSpawnFromSpawner = getBoolean("spawner.disable-special-can-spawn-checks", true); 
 }

 public static boolean sandInstafallsOnSand;
 private static void sandInstaFallsOnSand() {
	 // Migrates a key. The old value is read directly, or false when absent, and the old key is
	 // removed so the save drops it. That value then becomes the default for the new key, so an
	 // old true is loaded as true and saved under entities.falling-block.insta-falling.enabled.
	 boolean migration = config.getBoolean("entities.insta-falling.insta-falls-onto-sand", false);
	 config.set("entities.insta-falling.insta-falls-onto-sand", null);
	 sandInstafallsOnSand = getBoolean("entities.falling-block.insta-falling.enabled", migration); 
 }
 
 public static boolean instaFallCallBPE;
 private static void instaFallCallBPE() {
	 instaFallCallBPE = getBoolean("entities.falling-block.insta-falling.call-bpe", true); 
 }
 
 public static Set<String> sandStacksOnHalfBlocks;
 private static void sandStacksOnHalfBlocks() {
	 // Holds the names as strings, so entries are not checked against Material here; duplicate
	 // names collapse into one.
	 sandStacksOnHalfBlocks = Sets.newHashSet((List<String>)getList("entities.falling-block.stacks-on-half-blocks", Lists.newArrayList("ENCHANTMENT_TABLE", "SOUL_SAND"))); 
 }

 public static boolean useQueueBasedSpawning;
 private static void useQueueBasedSpawning() {
	 useQueueBasedSpawning = getBoolean("spawner.use-queue-based-spawning", false); 
 }

 public static int pumpQueueEvery;
 private static void pumpQueueEvery() {
	 pumpQueueEvery = getInt("spawner.pump-queue-every-ticks", 60); 
 }

 public static int worldCenterRadius;
 public static String centerGeneration;
 public static boolean removeLakesInCenter;
 private static void worldCenterRadius() {
	 worldCenterRadius = getInt("chunk-generation.center-generation.radius", 1000);
	 // The biome is kept as a raw name string and is not checked against any biome list here.
	 centerGeneration = getString("chunk-generation.center-generation.biome", "Swampland");
	 removeLakesInCenter = getBoolean("chunk-generation.center-generation.remove-lakes", true);
 }
 
 public static boolean creepersImmuneToExplosions;
 private static void setCreepersImmuneToExplosions() {
	 creepersImmuneToExplosions = getBoolean("entities.creeper.immune-to-explosions", true); 
 }

 public static boolean newConceptDispensers;
 private static void newConceptDispensers() {
	 newConceptDispensers = getBoolean("blocks.dispenser.new-concept.enabled", false); 
 }
 
 public static String newConceptDispensersItemName;
 private static void newConceptDispensersItem() {
	 newConceptDispensersItemName = getString("blocks.dispenser.new-concept.item-name", "Dispenser Concept Tool"); 
 }
 
 public static boolean cactusTriggersBreakEffect;
 private static void cactusTriggersBreakEffect() {
	 cactusTriggersBreakEffect = getBoolean("blocks.cactus.trigger-break-effect", true); 
 }
 
 public static long maxOutboundBytes;
 public static String maxOutboundKick;
 private static void maxOutboundBytes() {
	 // The amount is kept as a string in the file and parsed with Long.parseLong, so it can exceed
	 // the int range. A non-numeric value throws NumberFormatException and aborts the load through
	 // readConfig.
	 maxOutboundBytes = Long.parseLong(getString("player.max-outbound-bytes.amount", "-1")); 
 }
 
 private static void maxOutboundKick() {
	 maxOutboundKick = getString("player.max-outbound-bytes.kick-message", "You exceeded the maximum outbound byte level!"); 
 }
 
 public static boolean instantRespawn;
 private static void instantRespawn() {
	 instantRespawn = getBoolean("player.instant-respawn", true);
 }
 
 public static boolean callEntityExplodeEventWithoutBlocklist;
 
 public static boolean preventBooksInPackets;
 private static void preventBooksInPackets() {
	 preventBooksInPackets = getBoolean("server.prevent-books-in-packets", true);
 }

 /**
  * True only for a non-null, non-empty compound that has the bypass-map-disable key; the key's
  * value is never inspected.
  */
 public static boolean bypassesMapDisable(NBTTagCompound compound) {
	 if (compound == null || compound.isEmpty()) return false;
	 return compound.hasKey("bypass-map-disable");
 }
 
 public static Map<String, Set<String>> allowAIInWorlds;
 /**
  * Finds the entity's world by name, then checks the Bukkit EntityType name in that world's set. A
  * world absent from server.mob-ai-bypass allows no entity, and names compare exactly, case
  * included. allowAIInWorlds is null until its loader has run.
  */
 public static boolean aiAllowed(Entity entity) {
	 if(!allowAIInWorlds.containsKey(entity.world.getWorld().getName()))
		 return false;
	 
	 return allowAIInWorlds.get(entity.world.getWorld().getName()).contains(entity.getBukkitEntity().getType().name());
 }
 
 /**
  * When the section is missing, a world-one list containing VILLAGER is registered as a default.
  * It is written on save and, as with invisRegions, read back through the defaults by the loop
  * below.
  */
 private static void allowAIInWorlds() {
	 allowAIInWorlds = Maps.newHashMap();
	 if(!config.contains("server.mob-ai-bypass")) {
		 getList("server.mob-ai-bypass.world-one", Lists.newArrayList("VILLAGER")); 
	 }
	 
	 for(String world : config.getConfigurationSection("server.mob-ai-bypass").getKeys(false)) {
		 allowAIInWorlds.put(world, Sets.newHashSet());
		 
		 // Each world's string list fills a fresh set, so a type listed twice is stored once.
		 for(String et : config.getStringList("server.mob-ai-bypass." + world)) {
			 allowAIInWorlds.get(world).add(et);
		 }
	 }
 }
 
 public static Map<String, String> biomeReplacements;
 /**
  * Maps each key under chunk-generation.biome-replacer to its string value. When the section is
  * missing, an example pair is registered so that it appears in the saved file. The method then
  * returns before the loop, so the example is never loaded into the map.
  */
 private static void biomeReplacements() {
	 biomeReplacements = new HashMap<>();
	 if(!config.contains("chunk-generation.biome-replacer")) {
		 getString("chunk-generation.biome-replacer.biome-from", "biome-to");
		 return;
	 }
	 
	 for(String string : config.getConfigurationSection("chunk-generation.biome-replacer").getKeys(false)) {
		 biomeReplacements.put(string, config.getString("chunk-generation.biome-replacer." + string));
	 }
 }
 
 public static boolean disableEntityMetadata;
 private static void disableEntityMetadata() {
	 disableEntityMetadata = getBoolean("entity.disable-metadata-on-tnt-and-sand", true);
 }
 
 public static boolean doFasterEntityExplosionTracing;
 private static void doFasterEntityExplosionTracing() {
	 doFasterEntityExplosionTracing = getBoolean("explosion.do-faster-entity-explosion-tracing", false);
 }
 
 /**
  * Built from Material constant names when the class is initialized, so every default entry names
  * an existing Material.
  */
 private static final List<String> talibanDefaults = Arrays.asList(Material.STEP.name(), Material.WOOD_STEP.name(), Material.STONE_SLAB2.name(), Material.SANDSTONE_STAIRS.name(), Material.RED_SANDSTONE_STAIRS.name(), Material.ACACIA_STAIRS.name(), Material.BIRCH_WOOD_STAIRS.name(), Material.BRICK_STAIRS.name(), Material.WOOD_STAIRS.name(), Material.JUNGLE_WOOD_STAIRS.name(), 
		 Material.SPRUCE_WOOD_STAIRS.name(), Material.DARK_OAK_STAIRS.name(), Material.SMOOTH_STAIRS.name(), Material.QUARTZ_STAIRS.name(), Material.NETHER_BRICK_STAIRS.name(), Material.COBBLESTONE_STAIRS.name(), Material.CHEST.name(), Material.ENDER_CHEST.name(), Material.TRAPPED_CHEST.name(), Material.ANVIL.name(),
		 Material.DAYLIGHT_DETECTOR.name(), Material.DAYLIGHT_DETECTOR_INVERTED.name());
 public static Set<Material> talibanPearls;
 /**
  * Converts each configured name with Material.valueOf into a set that is replaced on each load.
  * An unknown name throws and aborts the load through readConfig.
  */
 @SuppressWarnings("unchecked")
private static void talibanPearls() {
	talibanPearls = new HashSet<>();
	for (String mat : (List<String>)getList("entities.enderpearl.taliban-pearls", talibanDefaults)) {
		talibanPearls.add(Material.valueOf(mat));
	}
 }
 
 public static boolean allowFasterVerticalNuking;
 private static void allowFasterVerticalNuking() {
	 allowFasterVerticalNuking = getBoolean("entities.tnt.allow-faster-vertical-nuking", true);
 }
 
 public static boolean hoppersQueueBased;
 public static int hoppersQueueSpeed;
 /**
  * The queue flag and its speed are separate keys; the speed defaults to 10.
  */
 private static void hoppersQueueBased() {
	 hoppersQueueBased = getBoolean("blocks.hopper.queue-based", false);
	 hoppersQueueSpeed = getInt("blocks.hopper.queue-speed", 10);
 }
 
 public static boolean fixEntityMetadataLeak;
 private static void fixEntityMetadataLeak() {
	 fixEntityMetadataLeak = getBoolean("server.fix-entity-metadata-leak", true);
 }
 
 public static boolean spawnerPersistConfigurableData;
 private static void spawnerPersistConfigurableData() {
	 spawnerPersistConfigurableData = getBoolean("spawner.persist-configurable-data", false);
 }
 
 public static boolean useLinkedExplosionAlgorithm;
 private static void useLinkedExplosionAlgorithm() {
	 useLinkedExplosionAlgorithm = getBoolean("explosion.use-linked-explosion-algorithm", true);
 }
 
 public static boolean removeRandomnessFromProtection;
 private static void removeRandomnessFromProtection() {
	 removeRandomnessFromProtection = getBoolean("combat.remove-randomness-from-protection", true);
 }
 
 public static boolean disableBoats;
 private static void disableBoats() {
	 disableBoats = getBoolean("entities.boat.remove-from-ticking", false);
 }
 
 public static boolean disableAsyncEntityTracking;
 private static void disableAsyncEntityTracking() {
	 disableAsyncEntityTracking = getBoolean("server.disable-async-entity-tracking", false);
 }
 
 public static boolean allowLavaFishing;
 private static void allowLavaFishing() {
	 allowLavaFishing = getBoolean("server.fishing.allow-lava-fishing", false);
 }
 
 public static boolean allowVoidFishing;
 private static void allowVoidFishing() {
	 allowVoidFishing = getBoolean("server.fishing.allow-void-fishing", false);
 }
 
 public static boolean lavaIsExplodable;
 private static void lavaIsExplodable() {
	 lavaIsExplodable = getBoolean("server.lava-is-explodable", false);
 }
 
 public static boolean disableMobSpawningOnChunkGeneration;
 private static void disableMobSpawningOnChunkGeneration() {
	 disableMobSpawningOnChunkGeneration = getBoolean("chunk-generation.disable-mob-spawning", true);
 }
 
 public static int unloadChunksPerTick;
 private static void unloadChunksPerTick() {
	 unloadChunksPerTick = getInt("server.attempt-unload-chunks-per-tick", 200);
 }

 /*
  * -----------------------------------------------------------------------------
  * --------------------------- WineSpigot options ------------------------------
  * -----------------------------------------------------------------------------
  */
 public static boolean allowRemoteFileDownloadWithPermission = false;
 
 public static boolean disableLightFishingChecks;
 private static void disableLightFishingChecks() {
	 disableLightFishingChecks = getBoolean("server.disable-light-checks-for-fishing", true);
 }

 public static Set<Material> randomTickExceptions;
 /**
  * Unlike most list loaders here, an unknown material name is printed and skipped instead of
  * aborting the load. The empty default list gives an empty set.
  */
 @SuppressWarnings("unchecked")
 private static void randomTickExceptions () {
	 List<String> exceptions = getList("server.random-tick-exceptions", Lists.newArrayList());
	 randomTickExceptions = new HashSet<>();

	 exceptions.forEach(materialName -> {
		try {
			randomTickExceptions.add(Material.valueOf(materialName));
		}catch(IllegalArgumentException exc) {
			System.out.println("Unrecognized material in WineSpigotConfig! \"" + materialName + "\"");
		}
	});
 }

 public static boolean disableEnchantmentTableTicking;
 private static void disableEnchantmentTableTicking() {
	 disableEnchantmentTableTicking = getBoolean("blocks.enchantment-table.disable-ticking", true);
 }

 public static boolean strictColumnBasedDispensing;
 private static void strictColumnBasedDispensing() {
	 strictColumnBasedDispensing = getBoolean("entities.tnt.column-based-dispensing-strict", true);
 }
 
 public static boolean entitiesShowEffectParticles;
 private static void entitiesShowEffectParticles() {
	 entitiesShowEffectParticles = getBoolean("mobs.show-effect-particles", false);
 }
 
 public static boolean onlyPlayersShowRunningParticles;
 private static void setOnlyPlayersShowRunningParticles() {
	 onlyPlayersShowRunningParticles = getBoolean("mobs.only-players-show-running-particles", true);
 }

 public static boolean mobsDontPickupLoot;
 private static void mobsDontPickupLoot() {
	 mobsDontPickupLoot = getBoolean("mobs.dont-pickup-loot", true);
 }

 public static boolean preventLog4jExploitToClients;
 private static void preventLog4jExploitToClients() {
	 preventLog4jExploitToClients = getBoolean("server.log4j-exploit.intercept-to-clients", true);

 }

 public static boolean optimizeHealthScoreboardUpdates;
 private static void optimizeHealthScoreboardUpdates() {
	 optimizeHealthScoreboardUpdates = getBoolean("server.optimize-health-scoreboard-updates", true);
 }
 
 public static boolean asyncCatcherEnabled;
 private static void asyncCatcherEnabled() {
	 asyncCatcherEnabled = getBoolean("server.async-catcher-enabled", true);
 }
 
 public static boolean useASMEventExecutor;
 private static void useASMEventExecutor() {
	 useASMEventExecutor = getBoolean("server.use-asm-event-executor", true);
 }

 public static boolean blockPlayerHealthPackets;
 private static void blockPlayerHealthPackets() {
	 blockPlayerHealthPackets = getBoolean("packets.block-player-health", true);
 }
 
 public static boolean useFasterRedstonePowerLookups;
 private static void useFasterRedstonePowerLookups() {
	 useFasterRedstonePowerLookups = getBoolean("blocks.redstone-wire.use-faster-redstone-power-lookups", false);
 }

 public static boolean handleHitPacketsEarly;
 private static void handleHitPacketsEarly() {
	 handleHitPacketsEarly = getBoolean("packets.handle-hit-packets-early", false);
 }
 
 public static boolean fishingHookPullsPlayers;
 private static void fishingHookPullsPlayers() {
	 fishingHookPullsPlayers = getBoolean("server.fishing-hooks-pull-players", false);
 }
 
 public static Map<String, Integer> disabledEnchantsInEnchantTable;
 /**
  * Each entry is ID or ID:level. "X:3" stores 3, while "X" alone or "X:abc" stores -1. The id is
  * kept as written without checks, and a repeated id keeps the last level.
  */
 private static void disabledEnchantsInEnchantTable() {
	 disabledEnchantsInEnchantTable = Maps.newHashMap();
	 for(Object o : getList("enchanting.disabled-enchants-on-table", Lists.newArrayList())) {
		 String s = (String)o;
		 String[] split = s.split(":");
		 String id = split[0];
		 int level = -1;
		 if(split.length > 1) {
			 try {
				 level = Integer.parseInt(split[1]);
			 }catch(NumberFormatException e) {}
		 }

		 disabledEnchantsInEnchantTable.put(id, level);
	 }
 }

	public static boolean sandOnlyAppliesPhysicsUp;
	private static void sandOnlyAppliesPhysicsUp() {
		sandOnlyAppliesPhysicsUp = getBoolean("blocks.falling.only-fire-physics-up", false);
	}

	public static boolean redstoneCausesBlockPhysicsEvent;
	private static void redstoneCausesBlockPhysicsEvent() {
		redstoneCausesBlockPhysicsEvent = getBoolean("blocks.redstone.calls-block-physics-event", false);
	}

 public static boolean blockCraftingSlotsWhileInCreative;
 private static void blockCraftingSlotsWhileInCreative() {
	 blockCraftingSlotsWhileInCreative = getBoolean("player.prevent-crafting-in-creative", true);
 }

 public static boolean updatePlayerMovementsQuickly;
 private static void updatePlayerMovementsQuickly() {
	 updatePlayerMovementsQuickly = getBoolean("player.update-movement-quickly", false);
 }

 public static boolean optimizeNaturalMobSpawning;
 private static void optimizeNaturalMobSpawning() {
	 optimizeNaturalMobSpawning = getBoolean("server.optimize-natural-mob-spawning", true);
 }

 public static int placeLimitPerTick;
 public static int placeLimitPerTickHardLimit;
 /**
  * The per-tick limit and the hard limit are read as separate keys, with defaults of 25 and 200.
  */
 private static void placeLimitPerTick() {
	 placeLimitPerTick = getInt("server.block-place-limit-per-tick", 25);
	 placeLimitPerTickHardLimit = getInt("server.block-place-limit-per-tick-hard-limit", 200);
 }

 public static int hardPlaceDistanceLimit;
 private static void hardPlaceDistanceLimit() {
	 // Stored squared, so the default 16 becomes 256 and 5 becomes 25. Zero or a negative distance
	 // is stored as -1 instead, since squaring a negative would give a positive limit.
	 int distance = getInt("server.hard-place-distance-limit", 16);
	 if(distance <= 0) {
	 	hardPlaceDistanceLimit = -1;
	 }else {
		hardPlaceDistanceLimit = distance * distance;
	 }
 }

 public static boolean useFasterNetworkManager;
 private static void useFasterNetworkManager() {
	 useFasterNetworkManager = getBoolean("network.use-faster-network-manager", false);
 }

 public static boolean capSchedulerThreadPool;
 private static void capSchedulerThreadPool() {
	 capSchedulerThreadPool = getBoolean("server.cap-scheduler-thread-pool", false);
 }

 public static boolean experimentalBlockIDOptimizations;
 private static void experimentalBlockIDOptimizations() {
	 experimentalBlockIDOptimizations = getBoolean("blocks.do-id-optimizations", false);
	 // warnExperimental is called only when the option is enabled, so the default false prints
	 // nothing.
	 if(experimentalBlockIDOptimizations) warnExperimental("blocks.do-id-optimizations");
 }

 public static boolean cacheRegionFiles;
 public static boolean cacheSpawnRegions;
 public static int regionFileMaxCache;
 /**
  * The configured maximum is pushed into RegionFileCache.MAX_FAST_ACCESS on every load, whether or
  * not caching is on; only enabling the cache triggers the experimental notice.
  */
 private static void cacheRegionFiles() {
	 cacheRegionFiles = getBoolean("world.regions.cache-files", false);
	 cacheSpawnRegions = getBoolean("world.regions.cache-spawn-regions", true);
	 regionFileMaxCache = getInt("world.regions.max-cached", 25);
	 RegionFileCache.MAX_FAST_ACCESS = regionFileMaxCache;
	 if(cacheRegionFiles) warnExperimental("world.regions.cache-files");
 }

 public static boolean disableGuardianThorns;
 private static void disableGuardianThorns() {
	 disableGuardianThorns = getBoolean("entities.guardian.disable-thorns", false);
 }

 public static boolean useOldCobbleGens;
 private static void useOldCobbleGens() {
 	useOldCobbleGens = getBoolean("blocks.fluids.do-old-cobble-gens", false);
 }

 public static boolean enderpearlsSlowedByLiquid;
 private static void enderpearlsSlowedByLiquid() {
 	enderpearlsSlowedByLiquid = getBoolean("entities.enderpearl.slowed-by-liquid", true);
 }

 /**
  * Prints a notice naming the key. When DispenserRegistry.a() is false it also parks the loading
  * thread for about 250 ms, which holds up the remaining loaders. It is private but takes a
  * parameter, so readConfig never invokes it as a loader.
  */
 private static void warnExperimental(String value) {
 	System.out.printf("[%s] - \"%s\" is experimental! It may cause bugs!%n", "WineSpigot Config", value);
 	if(!DispenserRegistry.a())
 		LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(250));
 }
 
 public static boolean chickensCanFly;
 private static void chickensCanFly() {
 	chickensCanFly = getBoolean("entities.chicken.can-fly", true);
 }

 public static boolean allowWaterInNether;
 private static void allowWaterInNether() {
	 allowWaterInNether = getBoolean("world.allow-water-in-nether", false);
 }

 public static int slimesAlwaysSpawnAtSize;
 private static void slimesAlwaysSpawnAtSize() {
	 slimesAlwaysSpawnAtSize = getInt("entities.slime.spawn-at-size", -1);
 }

 public static int magmaCubesAlwaysSpawnAtSize;
 private static void magmaCubesAlwaysSpawnAtSize() {
	 magmaCubesAlwaysSpawnAtSize = getInt("entities.magma-cube.spawn-at-size", -1);
 }

 public static int enderpearlMaxStackSize;
 /**
  * The field is always updated. Items.ENDER_PEARL changes only when a server instance exists and
  * reports that it is running, so a load at startup sets just the field, while a reload changes
  * the live item at once.
  */
 private static void itemMaxStackSize() {
	 enderpearlMaxStackSize = getInt("items.enderpearl.max-stack-size", 16);
	 if(MinecraftServer.getServer() != null && MinecraftServer.getServer().isRunning()) {
		 Items.ENDER_PEARL.setMaxStackSize(enderpearlMaxStackSize);
	 }
 }

 public static boolean hideIPsOnPlayerJoin;
 private static void hideIPsOnPlayerJoin() {
	 hideIPsOnPlayerJoin = getBoolean("server.hide-player-ips-on-join", false);
 }

 public static boolean disableFireTick;
 private static void disableFireTick() {
	 disableFireTick = getBoolean("world.disable-fire-tick", true);
 }

 public static boolean fixStringDupe;
 private static void fixStringDupe() {
	 fixStringDupe = getBoolean("server.fix-string-dupe", false);
 }

 public static int skullArmorLevel;
 private static void skullArmorLevel() {
	 skullArmorLevel = getInt("server.skull-item-armor-level", 0);
 }

 public static boolean debug;
 private static void debug() {
	 // Read from the top-level debug key, outside any section.
	 debug = getBoolean("debug", false);
 }

 public static double resistancePotionDamageModifier;
 private static void resistancePotionDamageModifier() {
	 // Defaults to 20 and is read as a double, so whole and decimal values are both accepted.
	 resistancePotionDamageModifier = getDouble("server.potions.resistance-effect-damage-modifier", 20);
 }
}
