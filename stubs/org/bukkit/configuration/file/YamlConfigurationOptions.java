// Stand-in for the server's YamlConfigurationOptions: the header and whether defaults are saved.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    /**
     * Bukkit's options also hold copyHeader, indent and pathSeparator, absent here.
     */
    private String header;
    private boolean copyDefaults;

    public String header() {
        return header;
    }

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }
}
