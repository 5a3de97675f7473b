// Stand-in for EasyAdapter's com.lxj.easyadapter.MultiItemTypeAdapter (JitPack only, not served here).
// Kept code names the type only (ui.grid.SpanSizeLambda), so it has no members of its own.
package com.lxj.easyadapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
