// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the application entry of the app's manifest.
package permission;

public final class ApplicationManifestInfo {
    public String name;
    public boolean requestLegacyExternalStorage;
}
