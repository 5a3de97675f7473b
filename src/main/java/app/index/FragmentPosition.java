/*
 * Immutable pairing of a DynamicFragment with an int position. Both are set once in the
 * constructor and read through public final fields.
 */
package app.index;

import com.soldemex.kdcxzs.ui.fragment.DynamicFragment;

public final class FragmentPosition {

    public final int position;
    public final DynamicFragment fragment;

    public FragmentPosition(DynamicFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
