// Stand-in for Mojang's brigadier (not served here): reads one argument from a line at a position.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.ParsePosition;

public interface ArgumentType<T> {
    T parse(String line, ParsePosition pos) throws CommandSyntaxException;
}
