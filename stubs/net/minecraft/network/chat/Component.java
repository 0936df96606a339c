// Stand-in for Minecraft's Component (not served here): a literal text, or a key translated with its arguments.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>(); // filled by the start from en_us.json

    private final String text;
    private final Object[] args; // null: a literal

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public String getString() {
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }
}
