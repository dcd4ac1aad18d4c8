package dev.mirivex.owdruidtweaks.client;

import dev.muon.otherworldorigins.client.shapeshift.AnacondaMultipartHandler;
import dev.muon.otherworldorigins.client.shapeshift.ShapeshiftRenderHelper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;

/**
 * Draws wildshape forms as live 3D entity models, using
 * {@link InventoryScreen#m_280432_ InventoryScreen.renderEntityInInventory} with the
 * {@link ShapeshiftRenderHelper} shapeshift-body flag set.
 *
 * <p>Entities are cached per entity type.</p>
 */
@OnlyIn(Dist.CLIENT)
public final class WildshapeFormPreview {

    /** Tilt of the preview camera around the X axis. */
    private static final float ISOMETRIC_TILT = (float) Math.toRadians(-20.0);

    private static final Map<ResourceLocation, Entity> CACHE = new HashMap<>();

    private WildshapeFormPreview() {
    }

    /** The living model for {@code entityTypeId} (cached), or {@code null} if unresolvable. */
    @Nullable
    public static LivingEntity entityFor(@Nullable ResourceLocation entityTypeId) {
        if (entityTypeId == null) return null;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return null;
        Entity entity = CACHE.get(entityTypeId);
        if (entity == null) {
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(entityTypeId);
            if (type == null) return null;
            entity = type.m_20615_(level);
            if (entity == null) return null;
            CACHE.put(entityTypeId, entity);
        }
        return entity instanceof LivingEntity living ? living : null;
    }

    public static void clear() {
        CACHE.clear();
    }

    /**
     * Advances the model's idle animation by one tick, copying its current position and rotations
     * into the previous ones.
     */
    public static void tickIdle(LivingEntity living) {
        Player player = Minecraft.m_91087_().f_91074_;
        // On the first tick, place the model at the player's position.
        if (living.f_19797_ == 0 && player != null) {
            living.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
        living.f_19854_ = living.m_20185_();
        living.f_19855_ = living.m_20186_();
        living.f_19856_ = living.m_20189_();
        living.f_20884_ = living.f_20883_;
        living.f_19859_ = living.m_146908_();
        living.f_20886_ = living.f_20885_;
        living.f_19860_ = living.m_146909_();
        living.f_19797_++;
        living.m_267651_(living instanceof FlyingAnimal);
    }

    /**
     * Draws the model centered at ({@code x}, {@code y}) with its largest dimension about
     * {@code targetSize} screen pixels, rotated to {@code facingDegrees} around the vertical axis.
     */
    public static void render(GuiGraphics graphics, LivingEntity living, @Nullable ResourceLocation entityTypeId,
                              int x, int y, float targetSize, float facingDegrees) {
        float entityHeight = living.m_20206_();
        float maxDimension = Math.max(Math.max(entityHeight, living.m_20205_()), 0.35F);
        int scale = Math.max(3, (int) (targetSize / maxDimension));
        // Anacondas are much longer than tall: shrink them.
        if (entityTypeId != null && AnacondaMultipartHandler.isAnaconda(entityTypeId)) {
            scale = Math.max(2, (int) (scale * 0.25F));
        }
        // The renderer puts y at the model's feet; offset it so the model is centered on y.
        int renderY = y + (int) (entityHeight * scale / 2.0F);

        // Save the rotations so they can be restored after rendering.
        float savedBodyRot = living.f_20883_;
        float savedBodyRotO = living.f_20884_;
        float savedYRot = living.m_146908_();
        float savedXRot = living.m_146909_();
        float savedHeadRot = living.f_20885_;
        float savedHeadRotO = living.f_20886_;

        // Face the requested direction.
        living.f_20883_ = facingDegrees;
        living.f_20884_ = facingDegrees;
        living.m_146922_(facingDegrees);
        living.m_146926_(0.0F);
        living.f_20885_ = facingDegrees;
        living.f_20886_ = facingDegrees;

        // Flip the model upright and tilt the camera.
        Quaternionf pose = new Quaternionf().rotateZ((float) Math.PI);
        Quaternionf camera = new Quaternionf().rotateX(ISOMETRIC_TILT);
        pose.mul(camera);

        // Flag the render as a shapeshift body while drawing the preview.
        ShapeshiftRenderHelper.setRenderingShapeshiftBody(true);
        InventoryScreen.m_280432_(graphics, x, renderY, scale, pose, camera, living);
        ShapeshiftRenderHelper.setRenderingShapeshiftBody(false);

        living.f_20883_ = savedBodyRot;
        living.f_20884_ = savedBodyRotO;
        living.m_146922_(savedYRot);
        living.m_146926_(savedXRot);
        living.f_20885_ = savedHeadRot;
        living.f_20886_ = savedHeadRotO;
    }
}
