// Stand-in for Mojang's brigadier (not served here): a whole number within a range.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.ParsePosition;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min;
    private final int max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String line, ParsePosition pos) throws CommandSyntaxException {
        // Takes the text up to the next space, whereas brigadier's reader stops at the first
        // character that cannot be part of a number.
        String text = line.substring(pos.getIndex()).split(" ", 2)[0];
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + text + "' at position " + pos.getIndex());
        }
        if (value < min || value > max) {
            throw new CommandSyntaxException("Integer must be from " + min + " to " + max + ", found " + value);
        }
        pos.setIndex(pos.getIndex() + text.length());
        return value;
    }
}
