// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the interceptor a request uses when the app sets none of its own; it hands granted and
// denied results straight to the callback. kind is the variant number its caller passes (23).
package interceptor;

import permission.PermissionInterceptor;

public final class DefaultPermissionInterceptor implements PermissionInterceptor {
    public final int kind;

    public DefaultPermissionInterceptor(int kind) {
        this.kind = kind;
    }
}
