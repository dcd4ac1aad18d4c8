// Stand-in for Otherworld Origins' key bindings: the third cantrip key, which opens wildshape.
package dev.muon.otherworldorigins.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;

public class ModKeybinds {
    public static final KeyMapping CANTRIP_THREE_KEY = new KeyMapping("key.otherworldorigins.cantrip_three",
            InputConstants.Type.KEYSYM, 86, "key.categories.otherworldorigins");
}
