// Stand-in for Minecraft's MultiBufferSource (not served here): nothing is buffered, text prints as it is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public void m_109911_() {
        }
    }
}
