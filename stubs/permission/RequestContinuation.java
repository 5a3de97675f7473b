// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): what runs when one stage of a request is done. Kind 0 follows the special stage with
// the dangerous groups (a list of permission lists), kind 1 follows the dangerous stage with the special
// permissions; after that second stage the requester reports the result.
package permission;

import java.util.List;

public final class RequestContinuation implements Runnable {
    private static final int FINISH = 2;

    private final PermissionRequester requester;
    private final List<?> permissions;
    private final int kind;

    public RequestContinuation(PermissionRequester requester, List<?> permissions, int kind) {
        this.requester = requester;
        this.permissions = permissions;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        RequestContinuation finish = new RequestContinuation(requester, null, FINISH);
        switch (kind) {
            case 0:
                PermissionRequester.startDangerousRequest(requester.getActivity(), (List<List<String>>) permissions, finish);
                break;
            case 1:
                PermissionRequester.startSpecialRequest(requester.getActivity(), (List<String>) permissions, finish);
                break;
            default:
                requester.finish();
                break;
        }
    }
}
