// Stand-in for com.chad.library.adapter.base.BaseViewHolder (BaseRecyclerViewAdapterHelper 2.x).
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder with cached view lookups and child-click registration. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    @Nullable
    private BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** Set by the adapter when it creates or binds this holder. */
    void setAdapter(@Nullable BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** The view with {@code viewId} in this row (the row itself included), or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * Makes a click on the child {@code viewId} call the adapter's OnItemChildClickListener with
     * that child and this row's adapter position. A missing child is ignored.
     */
    @NonNull
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        View child = getView(viewId);
        if (child != null) {
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("deprecation") // getAdapterPosition: this adapter is never nested
                public void onClick(View v) {
                    BaseQuickAdapter<?, ?> owner = adapter;
                    if (owner == null) {
                        return;
                    }
                    BaseQuickAdapter.OnItemChildClickListener listener = owner.getOnItemChildClickListener();
                    int pos = getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(owner, v, pos);
                    }
                }
            });
        }
        return this;
    }
}
