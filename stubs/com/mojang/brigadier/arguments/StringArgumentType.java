// Stand-in for Mojang's brigadier (not served here): a word, a "quoted string" or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.ParsePosition;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType string() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String line, ParsePosition pos) throws CommandSyntaxException {
        int start = pos.getIndex();
        int end = start;
        if (greedy) {
            end = line.length();
        } else if (line.startsWith("\"", start)) {
            // Only a double quote opens a quoted string here and backslash escapes are not read,
            // unlike brigadier, which also accepts single quotes and unescapes quotes and
            // backslashes.
            end = line.indexOf('"', start + 1);
            if (end < 0) throw new CommandSyntaxException("Unclosed quoted string at position " + start);
            pos.setIndex(end + 1);
            return line.substring(start + 1, end);
        } else {
            while (end < line.length() && (Character.isLetterOrDigit(line.charAt(end)) || "_-.+".indexOf(line.charAt(end)) >= 0)) end++;
            if (end == start) throw new CommandSyntaxException("Expected string at position " + start);
        }
        pos.setIndex(end);
        return line.substring(start, end);
    }
}
