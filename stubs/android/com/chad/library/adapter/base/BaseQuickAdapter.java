// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper 2.x).
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-layout RecyclerView adapter over a caller-owned list: every row inflates
 * {@code layoutResId} and is filled in by {@link #convert}. The list passed in is used as is (not
 * copied), so changes the caller makes to it show after notifyDataSetChanged().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Called when a row (the item's root view) is clicked. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Called when a child view registered with {@link BaseViewHolder#addOnClickListener} is clicked. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    @LayoutRes
    private final int layoutResId;

    @NonNull
    private List<T> data;

    @Nullable
    private OnItemClickListener onItemClickListener;

    @Nullable
    private OnItemChildClickListener onItemChildClickListener;

    /** A null list is replaced by a new empty one. */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row: {@code item} is the element at the holder's position. */
    protected abstract void convert(K helper, T item);

    /** Shows {@code data} (kept, not copied; null means empty) and redraws every row. */
    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** The list being shown: the same instance given to the constructor or setNewData. */
    @NonNull
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** Read by the holders when a registered child is clicked. */
    @Nullable
    final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = createBaseViewHolder(view);
        holder.setAdapter(this);
        return holder;
    }

    /**
     * Makes the holder for an inflated row. The default builds a plain BaseViewHolder; an adapter
     * whose K is a subclass must override this.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    protected K createBaseViewHolder(@NonNull View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        holder.setAdapter(this);
        convert(holder, data.get(position));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("deprecation") // getAdapterPosition: this adapter is never nested
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    OnItemClickListener listener = onItemClickListener;
                    if (pos != RecyclerView.NO_POSITION && listener != null) {
                        listener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
    }
}
