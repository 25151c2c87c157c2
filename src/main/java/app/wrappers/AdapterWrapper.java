/*
 * Wraps a RecyclerView.Adapter given at construction and hands it every callback overridden here:
 * item count, ids, view types, holder creation and binding, attach and detach, and recycling.
 * Observer registration is forwarded as well, so observers added through the wrapper are
 * registered on the wrapped adapter. The constructor also listens to the wrapped adapter and turns
 * its whole-set change into notifyDataSetChanged on this adapter.
 */
package app.wrappers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Forwards every adapter call to the wrapped adapter.
public class AdapterWrapper extends RecyclerView.Adapter {

    /**
     * Set once and never replaced; a null adapter fails at once, when the constructor registers
     * its observer on it.
     */
    private final RecyclerView.Adapter wrapped;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        wrapped = adapter;
        // Pass data changes of the wrapped adapter on to this adapter's observers.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so range events such as inserts or removals fall to
            // the AdapterDataObserver defaults, which do nothing, and are not passed on.
            @Override
            public void onChanged() {
                AdapterWrapper.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        wrapped.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        wrapped.unregisterAdapterDataObserver(observer);
    }
}
