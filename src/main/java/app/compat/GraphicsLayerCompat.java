package app.compat;

import android.graphics.RenderNode;

/**
 * Static helpers that create a RenderNode named "graphicsLayer" and set its compositing, position
 * and clipping.
 */
public final class GraphicsLayerCompat {
    public static RenderNode createGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }

    public static void disableCompositing(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void setNodePosition(RenderNode renderNode, int i, int i2) {
        // Left and top are fixed at 0, so i and i2 act as width and height: i=100, i2=50 gives
        // bounds (0, 0, 100, 50).
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }
}
