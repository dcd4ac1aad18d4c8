/*
 * Starts the mod loader on a game directory and registers six entity types, seven wildshape form
 * origins with their powers and their layer, and a druid class origin with its layer. It then runs
 * a scripted server session and a scripted client session, printing what each one observes. start
 * must run first: it fills the static holders and the FORMS map that serverDruid, shapeshift, form
 * and joinClient read, and these are null or empty until then. The server session equips a druid,
 * sets forms on the wildshape layer and posts living ticks, printing armor, inventory and
 * persistent data after each step. The client session prepares a window, a level and a player,
 * then opens the wildshape screen, renders one frame and clicks once. It prints the recorded
 * draws, channel sends, sounds and origins, and then ticks the client 600 times.
 */
package example;

import com.mojang.authlib.GameProfile;

import dev.muon.otherworldorigins.OtherworldOrigins;
import dev.muon.otherworldorigins.client.screen.OtherworldOriginScreen;
import dev.muon.otherworldorigins.power.LeveledAttributePower;
import dev.muon.otherworldorigins.power.LeveledResourcePower;
import dev.muon.otherworldorigins.power.ModPowers;
import dev.muon.otherworldorigins.power.ShapeshiftPower;
import dev.muon.otherworldorigins.util.LeveledScaling;

import io.github.apace100.apoli.util.AttributedEntityAttributeModifier;
import io.github.edwinmindcraft.apoli.api.configuration.ListConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.power.AttributePower;
import io.github.edwinmindcraft.apoli.common.power.configuration.AttributeConfiguration;
import io.github.edwinmindcraft.origins.api.OriginsAPI;
import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import io.github.edwinmindcraft.origins.common.OriginsCommon;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part: starts the mod as the game does, registers what the companion mod's data pack
 * would, and plays one short session, printing what happens.
 */
public final class DruidTweaksExample {

    /** The wildshape layer, the druid class layer and the druid class, once registered. */
    public static Holder<OriginLayer> wildshapeLayer;
    public static Holder<OriginLayer> classLayer;
    public static Holder<Origin> druid;

    /**
     * Aptitude key for the leveled powers that scale on wisdom; joinClient sets this same key to
     * 2, and sets the Optional.empty() key to 3.
     */
    private static final Optional<ResourceLocation> WISDOM = Optional.of(id("wisdom"));
    /**
     * Forms by short name (wolf, bear, spider, fox, horse, anaconda, cancel), filled by form(...)
     * during start; a repeated name replaces the earlier entry.
     */
    private static final Map<String, Holder<Origin>> FORMS = new HashMap<>();

    private DruidTweaksExample() {
    }

    public static void main(String[] args) throws Exception {
        // The game logs its mods at info, also under Maven's -q, and on standard output.
        System.setProperty("org.slf4j.simpleLogger.log.dev.mirivex", "info");
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        // The relative path run resolves against the working directory; start comes before both
        // sessions because they read the holders it registers.
        start(Path.of("run"));
        serverSession();
        clientSession();
    }

    /** Runs the loader with {@code gameDir} as the game directory, then registers the data. */
    public static void start(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
        // Vanilla types go under a one-part id, the same ids the forms name as minecraft:wolf and
        // so on; each type creates a bare LivingEntity of the given width and height, e.g.
        // polar_bear at 1.4 by 1.4.
        registerEntity("wolf", 0.6F, 0.85F);
        registerEntity("polar_bear", 1.4F, 1.4F);
        registerEntity("spider", 1.4F, 0.9F);
        registerEntity("fox", 0.6F, 0.7F);
        registerEntity("horse", 1.4F, 1.6F);
        // The anaconda goes under the mod's own namespace, matching the otherworldorigins:anaconda
        // that its form's shapeshift power names.
        BuiltInRegistries.f_256780_.register(id("anaconda"), new EntityType<>(LivingEntity::new, 1.0F, 0.6F));

        List<Holder<Origin>> forms = new ArrayList<>();
        // Descriptions are literal text, newlines and bullets included, and are not computed from
        // the powers, so changing a number below leaves the listed stats as they are.
        forms.add(form("wolf", "Wolf", 1, "A swift pack hunter.\nThis body has:\n• 4 Attack Damage\n• +2 Hearts\n• +20% Speed\n\nHowls at the moon.",
                shapeshift("minecraft:wolf", true),
                leveled("wolf_bite", Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 3.0, 0.5, WISDOM),
                leveled("wolf_health", Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 4.0, 2.0, Optional.empty()),
                leveled("wolf_speed", Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_BASE, 0.2, 0.02, WISDOM),
                attribute("wolf_hide", Attributes.f_22284_, 2.0)));
        forms.add(form("bear", "Bear", 2, "A heavy brawler.",
                shapeshift("minecraft:polar_bear", true),
                leveled("bear_health", Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 10.0, 2.0, Optional.empty()),
                leveled("bear_footing", Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.0, 0.0002, Optional.empty())));
        // Spider is the only form that passes false for preventEquipment.
        forms.add(form("spider", "Spider", 3, "Climbs walls, and keeps its armor on.", shapeshift("minecraft:spider", false)));
        forms.add(form("fox", "Fox", 4, "Quick and quiet.", shapeshift("minecraft:fox", true)));
        forms.add(form("horse", "Horse", 5, "Runs far.", shapeshift("minecraft:horse", true)));
        forms.add(form("anaconda", "Anaconda", 6, "Crushes its prey.", shapeshift("otherworldorigins:anaconda", true)));
        // The cancel form gets no powers, so its power list is empty.
        forms.add(form("cancel", "Human form", 7, "Return to your own body."));
        // The layer gets the forms in the order they were added, wolf first and cancel last, the
        // same sequence as their order numbers 1 to 7.
        wildshapeLayer = OriginsAPI.getLayersRegistry(null).register(id("wildshape"), new OriginLayer(forms));

        // The charge power is not registered; it reaches the druid as a direct holder with no
        // registry key.
        ConfiguredPower<?, ?> charges = new ConfiguredPower<>(id("druid_wildshape_charges"), ModPowers.LEVELED_RESOURCE.get(),
                new LeveledResourcePower.Configuration(2, 1, Optional.empty()), Map.of());
        druid = OriginsAPI.getOriginsRegistry(null).register(id("class/druid"), new Origin(Component.m_237113_("Druid"),
                Component.m_237113_("Shapes of the wild."), new ItemStack(new ResourceLocation("oak_sapling"), 1), 0, true, List.of(Holder.direct(charges))));
        classLayer = OriginsAPI.getLayersRegistry(null).register(id("class"), new OriginLayer(List.of(druid)));
    }

    /** The registered wildshape form {@code otherworldorigins:wildshape/<name>}. */
    public static Holder<Origin> form(String name) {
        // An unknown name, or any name asked for before start, gives null.
        return FORMS.get(name);
    }

    /** A druid on the server wearing an iron helmet and chestplate. */
    public static ServerPlayer serverDruid() {
        ServerPlayer player = new ServerPlayer(new Level(), new GameProfile(UUID.randomUUID(), "Druid"));
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(new ResourceLocation("iron_helmet"), 1));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(new ResourceLocation("iron_chestplate"), 1));
        IOriginContainer.get(player).ifPresent(container -> container.setOrigin(classLayer, druid));
        return player;
    }

    /** Takes a wildshape form, as choosing it in the companion mod's screen does. */
    public static void shapeshift(ServerPlayer player, String form) {
        // A name not in FORMS passes null on as the wildshape layer's origin.
        IOriginContainer.get(player).ifPresent(container -> container.setOrigin(wildshapeLayer, form(form)));
    }

    /** Posts {@code count} living ticks for the player on the Forge bus. */
    public static void tick(ServerPlayer player, int count) {
        // Only the LivingTickEvent listeners run; no other part of an entity tick happens, so the
        // player is not moved.
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(player));
        }
    }

    /** Puts a level 3 druid (wisdom 2) in the client, with a 640x360 gui-scaled window. */
    public static LocalPlayer joinClient() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Opening a screen initialises it with values read from this window, so the size is set
        // before clientSession opens one.
        minecraft.m_91268_().guiScaledWidth = 640;
        minecraft.m_91268_().guiScaledHeight = 360;
        // The level is assigned first because the player is built in it.
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, new GameProfile(UUID.randomUUID(), "Druid"));
        IOriginContainer.get(minecraft.f_91074_).ifPresent(container -> container.setOrigin(classLayer, druid));
        // The empty key and WISDOM are the same two aptitude keys that the leveled powers
        // registered in start use.
        LeveledScaling.setLevel(minecraft.f_91074_, Optional.empty(), 3);
        LeveledScaling.setLevel(minecraft.f_91074_, WISDOM, 2);
        return minecraft.f_91074_;
    }

    private static void serverSession() {
        ServerPlayer player = serverDruid();
        System.out.println("== server: a druid in iron armor");
        printPlayer(player);
        shapeshift(player, "wolf");
        tick(player, 1);
        System.out.println("== wildshaped as a wolf, one tick later");
        printPlayer(player);
        shapeshift(player, "cancel");
        // Nine ticks and then one more print the state just before, and then on, the tenth tick
        // after reverting.
        tick(player, 9);
        System.out.println("== reverted, nine ticks later");
        printPlayer(player);
        tick(player, 1);
        System.out.println("== reverted, ten ticks later");
        printPlayer(player);
    }

    private static void printPlayer(ServerPlayer player) {
        System.out.println("   armor (feet, legs, chest, head): " + player.m_150109_().f_35975_);
        // Empty slots are filtered out, so only held stacks print.
        System.out.println("   inventory: " + player.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).toList());
        System.out.println("   persistent NBT: " + player.getPersistentData());
    }

    private static void clientSession() {
        Minecraft minecraft = Minecraft.m_91087_();
        joinClient();
        System.out.println("== client: Otherworld Origins opens its wildshape prompt");
        // A listener of Forge's opening event may swap the screen, so the next line prints the
        // class of whatever actually opened.
        minecraft.m_91152_(new OtherworldOriginScreen(List.of(wildshapeLayer), true));
        System.out.println("   screen opened: " + minecraft.f_91080_.getClass().getSimpleName());
        GuiGraphics graphics = new GuiGraphics();
        // 320 is half the 640 width set in joinClient; the last argument is a partial tick of 0.
        minecraft.f_91080_.m_88315_(graphics, 320, 86, 0.0F);
        System.out.println("== one frame, the mouse over the top slice (320, 86)");
        graphics.drawn.forEach(line -> System.out.println("   " + line));
        minecraft.f_91080_.m_6375_(320, 86, 0);
        // If the click closed the screen, the field is null and prints as null.
        System.out.println("== clicked: screen now " + minecraft.f_91080_);
        System.out.println("   sent on the Origins channel: " + OriginsCommon.CHANNEL.sent);
        System.out.println("   sent on the Otherworld Origins channel: " + OtherworldOrigins.CHANNEL.sent);
        System.out.println("   sounds: " + minecraft.m_91106_().played);
        IOriginContainer.get(minecraft.f_91074_).ifPresent(container ->
                System.out.println("   client origins: " + container.getOrigins().values().stream().map(h -> h.m_203543_().orElseThrow().m_135782_()).toList()));
        System.out.println("== the client ticks on (-Dowdt.radialDemo=true runs the demo hook here)");
        for (int i = 0; i < 600; i++) {
            minecraft.tick();
        }
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("otherworldorigins", path);
    }

    private static void registerEntity(String name, float width, float height) {
        BuiltInRegistries.f_256780_.register(new ResourceLocation(name), new EntityType<>(LivingEntity::new, width, height));
    }

    private static Holder<Origin> form(String name, String title, int order, String description, ConfiguredPower<?, ?>... powers) {
        List<Holder<ConfiguredPower<?, ?>>> holders = new ArrayList<>();
        for (ConfiguredPower<?, ?> power : powers) {
            holders.add(Holder.direct(power));
        }
        // Each form is registered at otherworldorigins:wildshape/<name>, with <name>_spawn_egg as
        // its icon, e.g. bear gives bear_spawn_egg.
        Holder<Origin> form = OriginsAPI.getOriginsRegistry(null).register(id("wildshape/" + name), new Origin(Component.m_237113_(title),
                Component.m_237113_(description), new ItemStack(new ResourceLocation(name + "_spawn_egg"), 1), order, true, holders));
        FORMS.put(name, form);
        return form;
    }

    private static ConfiguredPower<?, ?> shapeshift(String entityType, boolean preventEquipment) {
        // The power id keeps only the entity path, e.g. minecraft:polar_bear gives
        // otherworldorigins:shapeshift/polar_bear, so two types that share a path in different
        // namespaces would get the same id.
        return new ConfiguredPower<>(id("shapeshift/" + new ResourceLocation(entityType).m_135815_()), ModPowers.SHAPESHIFT.get(),
                new ShapeshiftPower.Configuration(new ResourceLocation(entityType), preventEquipment), Map.of());
    }

    private static ConfiguredPower<?, ?> leveled(String name, Attribute attribute, AttributeModifier.Operation operation, double start, double perLevel,
                                                 Optional<ResourceLocation> aptitude) {
        // start, perLevel and the aptitude go straight into the configuration;
        // LeveledAttributePower decides how they combine.
        return new ConfiguredPower<>(id(name), ModPowers.LEVELED_ATTRIBUTE.get(),
                new LeveledAttributePower.Configuration(attribute, operation, start, perLevel, aptitude), Map.of());
    }

    private static ConfiguredPower<?, ?> attribute(String name, Attribute attribute, double amount) {
        // One fixed ADDITION modifier named after the power, e.g. wolf_hide adds 2.0, with nothing
        // tied to level or aptitude.
        return new ConfiguredPower<>(id(name), new AttributePower(), new AttributeConfiguration(new ListConfiguration<>(List.of(
                new AttributedEntityAttributeModifier(attribute, new AttributeModifier(name, amount, AttributeModifier.Operation.ADDITION))))), Map.of());
    }
}
