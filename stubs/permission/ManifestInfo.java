// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): what PermissionUtils.parseAndroidManifest reads from the app's manifest.
package permission;

import java.util.ArrayList;

public final class ManifestInfo {
    public ApplicationManifestInfo applicationInfo;
    public final ArrayList<PermissionManifestInfo> permissionList = new ArrayList<>();
    public final ArrayList<ActivityManifestInfo> activityList = new ArrayList<>();
    public final ArrayList<ServiceManifestInfo> serviceList = new ArrayList<>();
}
