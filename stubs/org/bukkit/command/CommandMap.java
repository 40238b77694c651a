// Stand-in for the server's command map: registers commands and runs a command line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase(Locale.ENGLISH);
        // Overwrites any command already under the name and returns true, where Bukkit's
        // SimpleCommandMap keeps the earlier one and returns false.
        knownCommands.put(name, command);
        knownCommands.put(fallbackPrefix + ":" + name, command);
        return true;
    }

    /** Runs the command named by the line's first word; false when there is none. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = knownCommands.get(words[0].toLowerCase(Locale.ENGLISH));
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
