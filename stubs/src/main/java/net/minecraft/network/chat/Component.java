// Stands in for the Minecraft interface net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

/** A piece of text. No language is loaded, so a translatable text reads as its key. */
public interface Component {
    String getString();

    static Component m_237115_(String key) {
        return new Translatable(key);
    }

    record Translatable(String key) implements Component {
        public String getString() {
            return key;
        }
    }
}
