// Stand-in for Apoli's list configuration.
package io.github.edwinmindcraft.apoli.api.configuration;

import java.util.List;

public record ListConfiguration<T>(List<T> entries) {
    public List<T> getContent() { return entries; }
}
