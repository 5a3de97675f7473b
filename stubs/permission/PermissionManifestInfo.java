// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): one uses-permission entry of the app's manifest.
package permission;

public final class PermissionManifestInfo {
    /** The usesPermissionFlags bit of neverForLocation. */
    public static final int neverForLocationFlag = 0x00010000;

    public String name;
    /** Integer.MAX_VALUE when the entry sets no maxSdkVersion. */
    public int maxSdkVersion = Integer.MAX_VALUE;
    public int usesPermissionFlags;
}
