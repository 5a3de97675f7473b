// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): one activity entry of the app's manifest.
package permission;

public final class ActivityManifestInfo {
    public String name;
    public boolean supportsPictureInPicture;
}
