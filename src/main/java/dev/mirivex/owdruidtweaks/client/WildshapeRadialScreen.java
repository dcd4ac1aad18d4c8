/*
 * Shows one page of the offered wildshape origins as a ring of slices, lets the player pick one by
 * clicking or cancel by closing, and sends the choice to the server. Each render pass recomputes
 * the wheel geometry, stores the slice under the pointer in hovered, and then draws from that
 * value; the click handler reads the same field, so a click acts on whatever the last frame
 * highlighted. Scrolling changes page and resets hovered, and every list-based method reads the
 * current page through visibleOptions. waitingForKeyRelease is set when the screen opens and
 * cleared in tick, and while it is set the trigger key cannot close the wheel.
 */
package dev.mirivex.owdruidtweaks.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.muon.otherworldorigins.OtherworldOrigins;
import dev.muon.otherworldorigins.client.ModKeybinds;
import dev.muon.otherworldorigins.network.CheckLeveledLayersMessage;
import dev.mirivex.owdruidtweaks.config.DruidTweaksConfig;

import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import io.github.edwinmindcraft.origins.common.OriginsCommon;
import io.github.edwinmindcraft.origins.common.network.C2SChooseOrigin;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Matrix4f;

// Radial wheel for choosing a wildshape form.
// Layout:  • form models in the rim of the ring
//          • hovered form's abilities in a panel to one side of the wheel
//          • charges shown under the title, always visible
// The icon ring and description panel move with the game window (all sizes are
// derived from the current width/height each frame).
@OnlyIn(Dist.CLIENT)
public class WildshapeRadialScreen extends Screen {
    /**
     * Each arc strip has ARC_STEPS + 1 vertex pairs, so 10 gives 22 vertices per slice. SLICE_GAP
     * is in degrees and is split evenly between both ends of a slice.
     */
    private static final int ARC_STEPS = 10;
    private static final float SLICE_GAP = 1.2f;
    /**
     * Packed as 0xAARRGGBB, which is the layout arc unpacks.
     */
    private static final int COLOR_SLICE = 0xC8141419;
    private static final int COLOR_SLICE_HOVER = 0xE63C7A4B;
    private static final int COLOR_CENTER = 0xD20B0B0F;

    private static final int COLOR_PANEL = 0xDC0B0B0F;
    private static final int PANEL_GAP = 16;      // wheel edge → panel edge
    private static final int PANEL_MARGIN = 6;    // panel edge → window edge
    private static final int PANEL_PADDING = 6;
    private static final int PANEL_MIN_WIDTH = 96;
    private static final int PANEL_MAX_WIDTH = 180;
    private static final int LINE_HEIGHT = 10;
    /**
     * Lowest text scale the panel may shrink to. At that floor the lines may still be taller than
     * the window allows.
     */
    private static final float PANEL_MIN_SCALE = 0.6f;

    /**
     * The layer the choice is written to. Its registry key supplies the id sent to the server.
     */
    private final Holder<OriginLayer> layer;
    private final List<Holder<Origin>> options;
    /**
     * Zero-based page into options.
     */
    private int page = 0;
    /**
     * Index into visibleOptions of the current page, or -1 when the pointer is outside the ring.
     * render reassigns it every frame.
     */
    private int hovered = -1;
    private boolean waitingForKeyRelease;

    public WildshapeRadialScreen(Holder<OriginLayer> layer, List<Holder<Origin>> options) {
        super(Component.m_237115_("owdruidtweaks.wildshape.radial.title"));
        this.layer = layer;
        // The list is stored as given, and visibleOptions returns subList views of it, so its
        // order fixes slice positions and paging.
        this.options = options;
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // If the trigger key is still held from opening the wheel, ignore it until it is released
        this.waitingForKeyRelease = this.isCloseKeyHeld();
    }

    @Override
    public void m_7861_() {
        WildshapeFormPreview.clear();
        super.m_7861_();
    }

    /** Closing picks the cancel form if one is offered; otherwise the screen closes normally. */
    @Override
    public void m_7379_() {
        // When a cancel form is offered, choosing it already closes the screen, so super is
        // skipped.
        Holder<Origin> cancel = this.findCancelOption();
        if (cancel != null) {
            this.choose(cancel);
            return;
        }
        super.m_7379_();
    }

    @Nullable
    private Holder<Origin> findCancelOption() {
        // The first matching option wins, so duplicate cancel entries are ignored.
        for (Holder<Origin> option : this.options) {
            if (WildshapeRadial.CANCEL_ORIGIN_ID.equals(WildshapeRadial.idOf(option))) {
                return option;
            }
        }
        return null;
    }

    // Pressing the trigger key again closes the wheel.
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While waiting, the key falls through to super instead of closing. This keeps the press
        // that opened the wheel from also shutting it.
        if (!this.waitingForKeyRelease && ModKeybinds.CANTRIP_THREE_KEY.m_90832_(keyCode, scanCode)) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private boolean isCloseKeyHeld() {
        InputConstants.Key key = ModKeybinds.CANTRIP_THREE_KEY.getKey();
        // Only keyboard keys can be polled this way. A key bound to a mouse button reports not
        // held, so the wait is never set for it.
        if (this.f_96541_ == null || key.m_84868_() != InputConstants.Type.KEYSYM) {
            return false;
        }
        return InputConstants.m_84830_(
            this.f_96541_.m_91268_().m_85439_(), key.m_84873_());
    }

    private int formsPerPage() {
        // The floor of 2 prevents division by zero in pageCount when the configured value is zero
        // or negative.
        return Math.max(2, DruidTweaksConfig.formsPerPage());
    }

    private int pageCount() {
        int perPage = this.formsPerPage();
        // Ceiling division: 7 options at 3 per page gives (7 + 2) / 3 = 3 pages. An empty list
        // still counts as one page.
        return Math.max(1, (this.options.size() + perPage - 1) / perPage);
    }

    private List<Holder<Origin>> visibleOptions() {
        int perPage = this.formsPerPage();
        int from = this.page * perPage;
        int to = Math.min(from + perPage, this.options.size());
        // A page past the end yields an empty list, which render treats as nothing to draw.
        return from >= to ? List.of() : this.options.subList(from, to);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (this.pageCount() > 1 && delta != 0) {
            int pages = this.pageCount();
            // Scrolling up goes back a page and wraps around. Adding pages keeps the value
            // non-negative: on page 0 of 3, (0 - 1 + 3) % 3 = 2.
            this.page = (this.page + (delta > 0 ? -1 : 1) + pages) % pages;
            // The old index belongs to the previous page. The next frame recomputes it.
            this.hovered = -1;
            if (this.f_96541_ != null) {
                this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.2F));
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        List<Holder<Origin>> visible = this.visibleOptions();
        // Only the left button selects, and only when the last frame's hovered index still fits
        // the visible list.
        if (button == 0 && this.hovered >= 0 && this.hovered < visible.size()) {
            this.choose(visible.get(this.hovered));
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private int hoveredSlice(int mouseX, int mouseY, float centerX, float centerY, float innerRadius, float outerRadius, int count) {
        if (count <= 0) {
            return -1;
        }
        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // Pointers inside the centre disc never select. The outer limit reaches 35% past the drawn
        // rim, so the area around the form models still counts.
        if (distance < innerRadius || distance > outerRadius * 1.35) {
            return -1;
        }
        // atan2 measures clockwise from the +x axis in screen space because y points down. Adding
        // 90 puts 0 at the top, where slice 0 starts in drawWheel. The raw range -180..180 becomes
        // -90..270, and negatives are wrapped. With 4 slices, a point straight right gives 90 / 90
        // = slice 1.
        double angle = Math.toDegrees(Math.atan2(dy, dx)) + 90.0;
        if (angle < 0) {
            angle += 360.0;
        }
        // The min guards against rounding landing exactly on count.
        return Math.min((int) (angle / (360.0 / count)), count - 1);
    }

    private void choose(Holder<Origin> origin) {
        ResourceLocation layerId = this.layer.m_203543_().map(ResourceKey::m_135782_).orElse(null);
        ResourceLocation originId = WildshapeRadial.idOf(origin);
        // A layer without a registry key, an origin without an id, or no client means the choice
        // is silently dropped and the screen stays open.
        if (layerId == null || originId == null || this.f_96541_ == null) {
            return;
        }
        // The server is told first, then the local container is updated so the client reflects the
        // new form without waiting for a sync.
        OriginsCommon.CHANNEL.send(PacketDistributor.SERVER.noArg(), new C2SChooseOrigin(layerId, originId));
        if (this.f_96541_.f_91074_ != null) {
            IOriginContainer.get(this.f_96541_.f_91074_).ifPresent(container -> container.setOrigin(this.layer, origin));
        }
        // Two layered sounds as the "form chosen" confirmation.
        this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12565_, 1.0F));
        this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11887_, 1.0F));
        // Passing null closes this screen before the level check is requested.
        this.f_96541_.m_91152_(null);
        // Ask the server to re-check the levelled layers.
        OtherworldOrigins.CHANNEL.sendToServer(new CheckLeveledLayersMessage());
    }

    @Override
    public void m_86600_() {
        // Polled each tick, so the wait ends within one tick of the key being released.
        if (this.waitingForKeyRelease && !this.isCloseKeyHeld()) {
            this.waitingForKeyRelease = false;
        }
        // Keep the posed preview mobs breathing while the wheel is open.
        for (Holder<Origin> option : this.visibleOptions()) {
            // Only the current page's previews are advanced, which matches what drawForms renders.
            LivingEntity living = WildshapeFormPreview.entityFor(WildshapeRadial.entityTypeOf(option));
            if (living != null) {
                WildshapeFormPreview.tickIdle(living);
            }
        }
        super.m_86600_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first so the wheel sits on top.
        this.m_280273_(graphics);

        List<Holder<Origin>> visible = this.visibleOptions();
        if (visible.isEmpty()) {
            // With nothing visible, hovered is not recomputed. mouseClicked still rejects it
            // because no index is below size 0.
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            return;
        }

        float centerX = this.f_96543_ / 2.0f;
        float centerY = this.f_96544_ / 2.0f;
        // For example, an 854×480 window gives an outer radius of 172.8 and an inner radius of
        // 77.76.
        float outerRadius = Math.min(this.f_96543_, this.f_96544_) * 0.36f;
        float innerRadius = outerRadius * 0.45f;

        // Computed before any drawing, so the highlight, the panel and the next click all use the
        // same index.
        this.hovered = this.hoveredSlice(mouseX, mouseY, centerX, centerY, innerRadius, outerRadius, visible.size());

        this.drawWheel(graphics, visible.size(), centerX, centerY, innerRadius, outerRadius);
        this.drawForms(graphics, visible, centerX, centerY, (innerRadius + outerRadius) / 2.0f);
        this.drawLabels(graphics, visible, centerX, centerY, outerRadius);
        if (this.hovered >= 0 && this.hovered < visible.size()) {
            this.drawAbilities(graphics, visible.get(this.hovered), this.hovered, visible.size(), centerX, centerY, outerRadius, mouseX, mouseY);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void drawWheel(GuiGraphics graphics, int count, float centerX, float centerY, float innerRadius, float outerRadius) {
        // count is at least 1 here because render returns early on an empty list.
        float slice = 360.0f / count;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so the strip's winding order cannot hide triangles.
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();

        for (int i = 0; i < count; i++) {
            boolean hover = i == this.hovered;
            // Slice i starts at the top (-90°) plus i slices and loses 0.6° at each end. The
            // hovered slice grows 2 px inward and 6 px outward.
            float start = -90.0f + i * slice + SLICE_GAP * 0.5f;
            float end = -90.0f + (i + 1) * slice - SLICE_GAP * 0.5f;
            arc(buffer, matrix, tesselator, centerX, centerY, hover ? innerRadius - 2.0f : innerRadius, hover ? outerRadius + 6.0f : outerRadius, start, end, hover ? COLOR_SLICE_HOVER : COLOR_SLICE);
        }
        // The centre disc is a full 0–360° arc with an inner radius of 0. It leaves a 4 px ring of
        // space before the slices.
        arc(buffer, matrix, tesselator, centerX, centerY, 0.0f, innerRadius - 4.0f, 0.0f, 360.0f, COLOR_CENTER);

        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private static void arc(BufferBuilder buffer, Matrix4f matrix, Tesselator tesselator, float centerX, float centerY, float innerRadius, float outerRadius, float startDegrees, float endDegrees, int color) {
        float a = ((color >> 24) & 0xFF) / 255.0f;
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        // The strip alternates inner and outer vertices, so each step adds one quad of the ring
        // segment.
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
        for (int step = 0; step <= ARC_STEPS; step++) {
            double degrees = startDegrees + (endDegrees - startDegrees) * step / (double) ARC_STEPS;
            double radians = Math.toRadians(degrees);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            buffer.m_252986_(matrix, centerX + cos * innerRadius, centerY + sin * innerRadius, 0.0f).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, centerX + cos * outerRadius, centerY + sin * outerRadius, 0.0f).m_85950_(r, g, b, a).m_5752_();
        }
        // Each arc begins and ends its own batch, so every slice is drawn immediately.
        tesselator.m_85914_();
    }

    private void drawForms(GuiGraphics graphics, List<Holder<Origin>> visible, float centerX, float centerY, float radius) {
        float slice = 360.0f / visible.size();
        for (int i = 0; i < visible.size(); i++) {
            Holder<Origin> option = visible.get(i);
            // Uses the same slice centre angle as drawWheel and drawAbilities, so models sit in
            // the middle of their slices.
            double radians = Math.toRadians(-90.0f + (i + 0.5f) * slice);
            int x = (int) (centerX + Math.cos(radians) * radius);
            int y = (int) (centerY + Math.sin(radians) * radius);

            ResourceLocation entityTypeId = WildshapeRadial.entityTypeOf(option);
            LivingEntity living = WildshapeFormPreview.entityFor(entityTypeId);
            if (living != null) {
                // Hovered mob spins; the rest are turned slightly aside.
                boolean hover = i == this.hovered;
                float facing = hover ? 180.0f + (this.f_96541_ != null ? this.spinAngle() : 0.0f) : 205.0f;
                WildshapeFormPreview.render(graphics, living, entityTypeId, x, y - 8, hover ? 34.0f : 26.0f, facing);
            } else {
                ItemStack icon = option.m_203334_().getIcon();
                // The 16 px item icon is offset by 8 so it is centred on the slice point.
                graphics.m_280480_(icon, x - 8, y - 8);
            }
        }
    }

    private float spinAngle() {
        // One full turn every 7.2s, smooth in real time.
        return (float) (System.currentTimeMillis() % 7200L * 0.05);
    }

    private void drawLabels(GuiGraphics graphics, List<Holder<Origin>> visible, float centerX, float centerY, float outerRadius) {
        int x = (int) centerX;
        // When nothing is hovered, the heading falls back to the screen title.
        Component heading = this.hovered >= 0 && this.hovered < visible.size() ? visible.get(this.hovered).m_203334_().getName() : this.f_96539_;
        graphics.m_280653_(this.f_96547_, heading, x, (int) centerY - 20, 0xFFFFFF);
        this.drawCharges(graphics, x, (int) centerY - 6);
        if (this.pageCount() > 1) {
            Component pages = Component.m_237110_("owdruidtweaks.wildshape.radial.page", this.page + 1, this.pageCount());
            graphics.m_280653_(this.f_96547_, pages, x, (int) centerY + 7, 0xA8A8A8);
        }
        // Hints sit 18 px below the outer radius, which clears the 6 px hover growth.
        this.drawHints(graphics, x, (int) (centerY + outerRadius + 18));
    }

    private void drawAbilities(GuiGraphics graphics, Holder<Origin> option, int slice, int count, float centerX, float centerY, float outerRadius, int mouseX, int mouseY) {
        List<Component> description = WildshapeFormStats.describe(option, this.f_96541_ != null ? this.f_96541_.f_91074_ : null);

        // Width left on one side of the wheel. For 854 px and a radius of 172.8: 427 - 172.8 - 16
        // = 238, minus 6 is 232, capped at 180.
        int sideSpace = (int) (this.f_96543_ / 2.0f - outerRadius - PANEL_GAP) - PANEL_MARGIN;
        int panelWidth = Math.min(PANEL_MAX_WIDTH, sideSpace);
        if (panelWidth < PANEL_MIN_WIDTH) {
            // Degenerate window: no room beside the wheel — fall back to a tooltip
            // so the information is never lost.
            graphics.m_280245_(this.f_96547_, this.abilityLines(option, description, Math.max(PANEL_MAX_WIDTH, this.f_96543_ / 2)), mouseX, mouseY);
            return;
        }

        int textWidth = panelWidth - PANEL_PADDING * 2;
        int available = this.f_96544_ - PANEL_MARGIN * 2 - PANEL_PADDING * 2;
        float scale = 1.0f;
        List<FormattedCharSequence> lines = this.abilityLines(option, description, textWidth);
        // When the lines are too tall, the text is shrunk and then re-wrapped at a wider logical
        // width, since smaller glyphs fit more per line. For 30 lines in 240 px, scale = 240 / 300
        // = 0.8 and the wrap width becomes textWidth / 0.8. The new line count is not checked
        // again.
        if (lines.size() * LINE_HEIGHT > available) {
            scale = Math.max(PANEL_MIN_SCALE, available / (float) (lines.size() * LINE_HEIGHT));
            lines = this.abilityLines(option, description, (int) (textWidth / scale));
        }
        int panelHeight = (int) Math.ceil(lines.size() * LINE_HEIGHT * scale) + PANEL_PADDING * 2;

        // Put the panel on the same side as the hovered slice.
        double sliceCenter = Math.toRadians(-90.0f + (slice + 0.5f) * 360.0f / count);
        // The tolerance sends slices centred straight up or down, where cos is only near zero in
        // floating point, to the right side.
        boolean rightSide = Math.cos(sliceCenter) >= -0.001;
        int panelX = rightSide ? (int) (centerX + outerRadius + PANEL_GAP) : (int) (centerX - outerRadius - PANEL_GAP) - panelWidth;
        // Centred on the wheel, then clamped between the margins. Because max is applied last, the
        // top margin wins when the panel is taller than the window.
        int panelY = Math.max(PANEL_MARGIN, Math.min((int) centerY - panelHeight / 2, this.f_96544_ - PANEL_MARGIN - panelHeight));

        graphics.m_280509_(panelX, panelY, panelX + panelWidth, panelY + panelHeight, COLOR_PANEL);
        graphics.m_280637_(panelX, panelY, panelWidth, panelHeight, COLOR_SLICE_HOVER);

        // Lines are laid out at unscaled LINE_HEIGHT in a local space that is translated to the
        // padded corner and scaled. The pop restores the pose for later drawing.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(panelX + PANEL_PADDING, panelY + PANEL_PADDING, 0);
        graphics.m_280168_().m_85841_(scale, scale, 1f);
        for (int i = 0; i < lines.size(); i++) {
            graphics.m_280648_(this.f_96547_, lines.get(i), 0, i * LINE_HEIGHT, 0xC8C8C8);
        }
        graphics.m_280168_().m_85849_();
    }

    private List<FormattedCharSequence> abilityLines(Holder<Origin> option, List<Component> description, int width) {
        // The form's name comes first in bold white, followed by an empty separator line.
        List<FormattedCharSequence> lines = new ArrayList<>(this.f_96547_.m_92923_(option.m_203334_().getName().m_6881_().m_130944_(ChatFormatting.BOLD, ChatFormatting.WHITE), width));
        lines.add(FormattedCharSequence.f_13691_);
        for (Component line : description) {
            List<FormattedCharSequence> wrapped = this.f_96547_.m_92923_(line, width);
            // Empty components wrap to no lines, so a blank line is added to keep the
            // description's intended spacing.
            if (wrapped.isEmpty()) {
                lines.add(FormattedCharSequence.f_13691_);
            } else {
                lines.addAll(wrapped);
            }
        }
        return lines;
    }

    private void drawCharges(GuiGraphics graphics, int x, int y) {
        WildshapeCharges.Charges charges = WildshapeCharges.of(this.f_96541_ != null ? this.f_96541_.f_91074_ : null);
        if (charges == null) {
            return;
        }
        // Red at zero or fewer charges, yellow at exactly one, green otherwise.
        int color = charges.current() <= 0 ? 0xE06060 : (charges.current() == 1 ? 0xE0C060 : 0x8FD98F);
        graphics.m_280653_(this.f_96547_, Component.m_237110_("owdruidtweaks.wildshape.radial.charges", charges.current(), charges.max()), x, y, color);
    }

    private void drawHints(GuiGraphics graphics, int x, int y) {
        // The hint names whatever key is currently bound to the trigger.
        Component exit = Component.m_237110_("owdruidtweaks.wildshape.radial.exit", Component.m_237117_(ModKeybinds.CANTRIP_THREE_KEY.m_90860_()));
        graphics.m_280653_(this.f_96547_, exit.m_6881_().m_130940_(ChatFormatting.DARK_GRAY), x, y, 0x707070);
        if (this.pageCount() > 1) {
            // The scroll hint appears only when there is more than one page, the same condition
            // that allows scrolling.
            graphics.m_280653_(this.f_96547_, Component.m_237115_("owdruidtweaks.wildshape.radial.scroll").m_130940_(ChatFormatting.DARK_GRAY), x, y + 10, 0x707070);
        }
    }

    @Override
    @Nullable
    public Component m_142562_() {
        return this.f_96539_;
    }
}
