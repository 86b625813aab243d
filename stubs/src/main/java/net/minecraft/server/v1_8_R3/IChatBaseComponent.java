// Stand-in for the 1.8 server internal net.minecraft.server.v1_8_R3.IChatBaseComponent: a chat text, made from JSON.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        /** A component from its JSON form, e.g. {"text":"..."} (Gson reads it). */
        public static IChatBaseComponent a(String json) {
            // Keeps only the "text" field.
            String text = JsonParser.parseString(json).getAsJsonObject().get("text").getAsString();
            return () -> text;
        }
    }
}
