// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): one service entry of the app's manifest.
package permission;

public final class ServiceManifestInfo {
    public String name;
    public String permission;
}
