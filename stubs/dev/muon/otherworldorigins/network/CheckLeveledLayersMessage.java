// Stand-in for Otherworld Origins' message asking the server to re-check the leveled layers.
package dev.muon.otherworldorigins.network;

public record CheckLeveledLayersMessage() {
}
