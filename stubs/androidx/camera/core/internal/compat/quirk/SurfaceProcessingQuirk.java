// Stand-in for CameraX's SurfaceProcessingQuirk (androidx.camera:camera-core is not served here):
// the one member PluginHelpers calls.
package androidx.camera.core.internal.compat.quirk;

public interface SurfaceProcessingQuirk {
    boolean workaroundBySurfaceProcessing();
}
