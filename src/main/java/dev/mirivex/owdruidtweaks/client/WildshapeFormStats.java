package dev.mirivex.owdruidtweaks.client;

import dev.muon.otherworldorigins.power.LeveledAttributePower;
import dev.muon.otherworldorigins.util.LeveledScaling;

import io.github.apace100.apoli.util.AttributedEntityAttributeModifier;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.power.AttributePower;
import io.github.edwinmindcraft.apoli.common.power.configuration.AttributeConfiguration;
import io.github.edwinmindcraft.origins.api.origin.Origin;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds a form's description with a leveled stat readout, inserted in place of the description's
 * own stat block (the {@code • n stat} bullet lines whose value matches a level-one stat).
 *
 * <p>Modifiers from {@link AttributePower} and {@link LeveledAttributePower} are grouped by
 * attribute+operation and summed; groups without any per-level gain are left out. Levels are read
 * client-side per aptitude via {@link LeveledScaling}.
 *
 * <p>Absolute stats ({@link Attributes#f_22281_} / {@link Attributes#f_22283_}) show the final value
 * (player base + bonus); other stats show the bonus only.
 */
@OnlyIn(Dist.CLIENT)
public final class WildshapeFormStats {
    private WildshapeFormStats() {}

    private static final int VALUE_COLOR = 0x8FD98F; // green accent

    /** Matches a stat-block bullet line, capturing its number and an optional percent sign. */
    private static final Pattern STAT_LINE = Pattern.compile("^\\s*•\\s*([+-]?\\d+(?:\\.\\d+)?)(%?)\\s");
    /**
     * The tolerance lets a stat's level-one value match a bullet written with one decimal place.
     * For example, 1.25 matches "1.3" because they differ by 0.05.
     */
    private static final double MATCH_TOLERANCE = 0.051;

    /** Display order: absolute attack damage/speed, then health, armour, movement speed, and the rest. */
    private static final List<Attribute> ORDER = List.of(
            Attributes.f_22281_, Attributes.f_22283_, Attributes.f_22276_,
            Attributes.f_22284_, Attributes.f_22279_);

    /**
     * Locale.ROOT keeps the decimal point as '.' whatever the client locale. The pattern prints at
     * most one decimal, so 1.25 becomes "1.3" with HALF_UP.
     */
    private static final DecimalFormat NUMBER = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT));

    static {
        NUMBER.setRoundingMode(RoundingMode.HALF_UP);
    }

    /** One modifier entry (plain attribute modifiers have a zero per-level gain). */
    private record Part(double start, double perLevel, Optional<ResourceLocation> aptitude) {}

    /** Groups entries by attribute+operation. */
    private record Key(Attribute attribute, AttributeModifier.Operation operation) {}

    /**
     * levelOne is stored in displayed units and is used only for matching bullets. visible
     * controls whether the row is printed.
     */
    private record Stat(Component line, double levelOne, boolean percent, boolean visible) {}

    /** ABSOLUTE shows base + bonus; the others show the bonus only. */
    private enum Display { ABSOLUTE, HEARTS, FLAT, PERCENT }

    /**
     * Builds the description lines for {@code origin}, inserting the stat readout in place of the
     * description's own stat block. Falls back to the plain description when there is no player or no
     * stats.
     */
    public static List<Component> describe(Holder<Origin> origin, @Nullable Player player) {
        // Limit -1 keeps trailing empty lines.
        List<String> description = List.of(origin.m_203334_().getDescription().getString().split("\n", -1));
        List<Component> lines = new ArrayList<>();

        Map<Optional<ResourceLocation>, Integer> levels = new HashMap<>();
        Set<ResourceLocation> aptitudes = new LinkedHashSet<>();
        // The stats call fills levels and aptitudes, which the header reads later.
        List<Stat> stats = player == null ? List.of() : stats(origin, player, levels, aptitudes);

        if (stats.isEmpty()) {
            description.forEach(line -> lines.add(Component.m_237113_(line)));
            return lines;
        }

        Set<Integer> replaced = matchStatLines(description, stats);
        // Replaced bullets need not be adjacent; all of them are dropped, and the readout goes at
        // the earliest one. With no match it goes at the top, followed by a blank line.
        int insertAt = replaced.isEmpty() ? 0 : Collections.min(replaced);
        // A colon-ending header line right above the stat block is dropped; the readout brings its own header.
        int headerAt = replaced.isEmpty() ? -1 : headerBefore(description, insertAt);

        for (int i = 0; i < description.size(); i++) {
            if (i == insertAt) {
                lines.add(header(player, levels, aptitudes));
                stats.stream().filter(Stat::visible).forEach(stat -> lines.add(stat.line()));
                // Only pad with a blank when the description carried no stat block to occupy this
                // slot, so we don't leave an extra empty line before the section.
                if (replaced.isEmpty()) {
                    lines.add(Component.m_237119_());
                }
            }
            // The header line always lies above insertAt, so skipping it here drops it rather than
            // moving it.
            if (i != headerAt && !replaced.contains(i)) {
                lines.add(Component.m_237113_(description.get(i)));
            }
        }
        return lines;
    }

    /** Indices of stat-block bullet lines whose value matches a shown stat (so they get replaced). */
    private static Set<Integer> matchStatLines(List<String> description, List<Stat> stats) {
        Set<Integer> replaced = new HashSet<>();
        boolean[] taken = new boolean[stats.size()];
        for (int i = 0; i < description.size(); i++) {
            // Colour codes are stripped first so the pattern sees the plain text.
            Matcher matcher = STAT_LINE.matcher(stripped(description.get(i)));
            if (!matcher.find()) continue;
            double value = Double.parseDouble(matcher.group(1));
            boolean percent = !matcher.group(2).isEmpty();
            for (int s = 0; s < stats.size(); s++) {
                Stat stat = stats.get(s);
                // Each stat can claim at most one bullet, and the percent flag must agree. If a
                // second bullet has the same value, it is only replaced when another stat also has
                // that value.
                if (!taken[s] && stat.percent() == percent && Math.abs(stat.levelOne() - value) < MATCH_TOLERANCE) {
                    taken[s] = true;
                    replaced.add(i);
                    break;
                }
            }
        }
        return replaced;
    }

    /**
     * The stat-block header line directly above the first stat bullet (e.g. {@code This body has:}),
     * or {@code -1} if it isn't a colon-ending header line.
     */
    private static int headerBefore(List<String> description, int firstStatLine) {
        // Blank lines are skipped, and the first non-blank line decides. A bullet, or a line that
        // does not end with a colon, gives -1.
        for (int i = firstStatLine - 1; i >= 0; i--) {
            String text = stripped(description.get(i)).strip();
            if (text.isEmpty()) {
                continue;
            }
            return text.endsWith(":") && !text.startsWith("•") ? i : -1;
        }
        return -1;
    }

    /**
     * Collects the stat rows, summing same attribute+operation entries into one row per stat. Fills
     * {@code levels} with the evaluated level per aptitude and records which aptitudes contribute.
     */
    private static List<Stat> stats(Holder<Origin> origin, Player player, Map<Optional<ResourceLocation>, Integer> levels, Set<ResourceLocation> aptitudes) {
        Map<Key, List<Part>> parts = new LinkedHashMap<>();
        for (ConfiguredPower<?, ?> power : WildshapeRadial.powersOf(origin)) {
            if (power.getFactory() instanceof AttributePower && power.getConfiguration() instanceof AttributeConfiguration config) {
                for (AttributedEntityAttributeModifier entry : config.modifiers().getContent()) {
                    AttributeModifier modifier = entry.modifier();
                    parts.computeIfAbsent(new Key(entry.attribute(), modifier.m_22217_()), k -> new ArrayList<>()).add(new Part(modifier.m_22218_(), 0.0, Optional.empty()));
                }
            } else if (power.getFactory() instanceof LeveledAttributePower && power.getConfiguration() instanceof LeveledAttributePower.Configuration leveled) {
                parts.computeIfAbsent(new Key(leveled.attribute(), leveled.operation()), k -> new ArrayList<>()).add(new Part(leveled.startingValue(), leveled.valuePerLevel(), leveled.aptitude()));
            }
        }

        List<Stat> stats = new ArrayList<>();
        parts.entrySet().stream()
                // Leveled stats only: skip rows with no per-level gain.
                .filter(group -> group.getValue().stream().anyMatch(part -> part.perLevel() != 0.0))
                .sorted(Comparator.comparingInt(group -> orderOf(group.getKey().attribute())))
                .forEach(group -> {
                    Key key = group.getKey();
                    double levelOne = 0.0;
                    double current = 0.0;
                    for (Part part : group.getValue()) {
                        // Each aptitude is looked up only once. Plain parts use the empty key,
                        // which is the character level the header reads later.
                        int level = levels.computeIfAbsent(part.aptitude(), a -> LeveledScaling.levelForScaling(player, a));
                        levelOne += part.start();
                        // Level one counts as the starting value. For example, start 2 and 0.5 per
                        // level at level 5 gives 2 + 4 × 0.5 = 4.
                        current += part.start() + (level - 1) * part.perLevel();
                        if (part.perLevel() != 0.0) {
                            // Only aptitudes that add per-level growth go into the header, in the
                            // order they were first seen.
                            part.aptitude().ifPresent(aptitudes::add);
                        }
                    }
                    Display display = displayOf(key);
                    double base = display == Display.ABSOLUTE ? baseValue(player, key.attribute()) : 0.0;
                    double value = shown(display, base, current);
                    // Absolutes are always shown; other rows only when the bonus is meaningful.
                    stats.add(new Stat(line(display, value, labelOf(display, key.attribute())), shown(display, base, levelOne), display == Display.PERCENT,
                            display == Display.ABSOLUTE || Math.abs(value) >= 0.05));
                });
        return stats;
    }

    private static int orderOf(Attribute attribute) {
        int index = ORDER.indexOf(attribute);
        // Unlisted attributes sort after the listed ones. The stream sort is stable, so they keep
        // power order, as do several operations on one attribute.
        return index < 0 ? ORDER.size() : index;
    }

    private static Display displayOf(Key key) {
        // Multiplicative operations store a fraction, shown as a percentage.
        if (key.operation() != AttributeModifier.Operation.ADDITION) {
            return Display.PERCENT;
        }

        Attribute attribute = key.attribute();
        // Attack damage and attack speed show the final value; max health is shown in hearts.
        if (attribute == Attributes.f_22281_ || attribute == Attributes.f_22283_) return Display.ABSOLUTE;
        if (attribute == Attributes.f_22276_) return Display.HEARTS;
        // Knockback resistance is a fraction and shows as a percentage; the rest are flat.
        if (attribute == Attributes.f_22278_) return Display.PERCENT;
        return Display.FLAT;
    }

    /** The number actually shown for this component. */
    private static double shown(Display display, double base, double value) {
        return switch (display) {
            case ABSOLUTE -> base + value;
            case HEARTS -> value / 2.0;
            case PERCENT -> value * 100.0;
            case FLAT -> value;
        };
    }

    /** The player's current base value for an absolute stat, or the attribute's default without an instance. */
    private static double baseValue(Player player, Attribute attribute) {
        AttributeInstance instance = player.m_21051_(attribute);
        // Without an attribute instance, the attribute's default stands in as the base.
        return instance != null ? instance.m_22115_() : attribute.m_22082_();
    }

    private static Component labelOf(Display display, Attribute attribute) {
        return display == Display.HEARTS ? Component.m_237115_("owdruidtweaks.wildshape.stats.hearts") : Component.m_237115_(attribute.m_22087_());
    }

    /** The bullet stat line, with the value in the accent colour. */
    private static Component line(Display display, double value, Component label) {
        String number = NUMBER.format(value);
        // Zero and positive bonuses get a "+"; negative values already carry "-". Absolute values
        // get no sign.
        if (display != Display.ABSOLUTE && value >= 0) number = "+" + number;
        if (display == Display.PERCENT) number = number + "%";
        return Component.m_237113_("• ").m_7220_(Component.m_237113_(number).m_130938_(style -> style.m_178520_(VALUE_COLOR))).m_130946_(" ").m_7220_(label);
    }

    /** "Level N · Aptitude M:" header, underlined. */
    private static Component header(Player player, Map<Optional<ResourceLocation>, Integer> levels, Set<ResourceLocation> aptitudes) {
        int characterLevel = levels.computeIfAbsent(Optional.empty(), a -> LeveledScaling.levelForScaling(player, a));
        MutableComponent header = Component.m_237110_("owdruidtweaks.wildshape.stats.level", characterLevel);
        for (ResourceLocation aptitude : aptitudes) {
            header.m_130946_(" · ").m_7220_(Component.m_264568_("aptitude." + aptitude.m_135827_() + "." + aptitude.m_135815_(), StringUtils.capitalize(aptitude.m_135815_())))
                    .m_130946_(" " + levels.get(Optional.of(aptitude)));
        }
        return header.m_130946_(":").m_130940_(ChatFormatting.UNDERLINE);
    }

    /** Strips colour codes for pattern matching against rendered description lines. */
    private static String stripped(String line) {
        // A null result becomes "" so the matcher never receives null.
        String text = ChatFormatting.m_126649_(line);
        return text == null ? "" : text;
    }
}
