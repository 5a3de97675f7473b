// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the groups whose members are asked for in one system prompt.
package permission;

public enum PermissionGroup {
    LOCATION,
    STORAGE,
    MEDIA_VISUAL,
    SENSORS,
    NEARBY_DEVICES,
    PHONE
}
