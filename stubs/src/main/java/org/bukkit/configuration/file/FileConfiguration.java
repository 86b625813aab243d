// Stand-in for the Bukkit 1.8 API type org.bukkit.configuration.file.FileConfiguration: only the members this plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.Configuration;

/** A configuration that is saved to and loaded from text (UTF-8 files). */
public abstract class FileConfiguration extends Configuration {

    public FileConfiguration() {
    }

    /** Writes {@link #saveToString()} to the file, creating its parent folders. */
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }

    /** Replaces the values with the file's. @throws IllegalArgumentException when the text is not valid */
    public void load(File file) throws IOException {
        // Invalid text throws IllegalArgumentException here; Bukkit throws
        // InvalidConfigurationException.
        loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
    }

    /** Replaces the values with the reader's text. @throws IllegalArgumentException when the text is not valid */
    public void load(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) > 0; ) text.append(buf, 0, n);
        reader.close();
        loadFromString(text.toString());
    }

    /** The values (and, with copyDefaults, every default not set) as text. */
    public abstract String saveToString();

    /** Replaces the values with those of the text. @throws IllegalArgumentException when the text is not valid */
    public abstract void loadFromString(String contents);
}
