// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the interface the
// generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
