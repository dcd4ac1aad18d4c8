// Stand-in for Forge's config spec: values by path, with defaults, comments and ranges, read from a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public boolean isLoaded() { return file != null; }

    /** Reads the file, first writing it with the defaults and their comments when it is missing. */
    public void load(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        CommentedFileConfig config = CommentedFileConfig.builder(path, TomlFormat.instance()).preserveInsertionOrder().build();
        if (Files.exists(path)) {
            // An existing file is read as it is; Forge would correct missing or invalid entries
            // and save the file back, while here get falls back to the default.
            config.load();
        } else {
            for (ConfigValue<?> value : values) {
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
            }
            config.save();
        }
        file = config;
    }

    public static class Builder {
        private final List<String> prefix = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T config = consumer.apply(this);
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return Pair.of(config, spec);
        }

        public Builder push(String path) {
            prefix.add(path);
            return this;
        }

        public Builder pop() {
            prefix.remove(prefix.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue, comment));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // Unlike Forge, no range note is added to the comment written to the file.
            return add(new IntValue(path(path), defaultValue, comment, value -> value instanceof Integer i && i >= min && i <= max));
        }

        private List<String> path(String path) {
            List<String> full = new ArrayList<>(prefix);
            full.add(path);
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> valid;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.valid = valid;
        }

        /** The file's value; the default where it is missing, of the wrong type or out of range. */
        @SuppressWarnings("unchecked")
        public T get() {
            if (!spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            // The file is reread from disk on every call, unlike Forge, which serves values from
            // the config it has already loaded.
            spec.file.load();
            Object value = spec.file.get(path);
            return valid.test(value) ? (T) value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment, value -> value instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, String comment, Predicate<Object> valid) {
            super(path, defaultValue, comment, valid);
        }
    }
}
