package app.wrappers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Forwards every adapter call to the wrapped adapter.
public class AdapterWrapper extends RecyclerView.f {

    private final RecyclerView.f wrapped;

    /**
     * Every call, including observer registration, is handed to the wrapped adapter, so item
     * count, ids, view types and holders all come from it unchanged.
     */
    public AdapterWrapper(RecyclerView.f adapter) {
        wrapped = adapter;
        // Pass data changes of the wrapped adapter on to this adapter's observers.
        wrapped.r(new RecyclerView.h() {
            @Override
            public void a() {
                // Only the general change callback is passed on, so observers of this adapter hear
                // of any change as a full data refresh.
                AdapterWrapper.this.h();
            }
        });
    }

    @Override
    public int c() {
        return wrapped.c();
    }

    @Override
    public long d(int position) {
        return wrapped.d(position);
    }

    @Override
    public int e(int position) {
        return wrapped.e(position);
    }

    @Override
    public void i(RecyclerView recyclerView) {
        wrapped.i(recyclerView);
    }

    @Override
    public void j(RecyclerView.c0 holder, int position) {
        wrapped.j(holder, position);
    }

    @Override
    public RecyclerView.c0 l(ViewGroup parent, int viewType) {
        return wrapped.l(parent, viewType);
    }

    @Override
    public void m(RecyclerView recyclerView) {
        wrapped.m(recyclerView);
    }

    @Override
    public boolean n(RecyclerView.c0 holder) {
        return wrapped.n(holder);
    }

    @Override
    public void o(RecyclerView.c0 holder) {
        wrapped.o(holder);
    }

    @Override
    public void p(RecyclerView.c0 holder) {
        wrapped.p(holder);
    }

    @Override
    public void q(RecyclerView.c0 holder) {
        wrapped.q(holder);
    }

    @Override
    public void r(RecyclerView.h observer) {
        // Observers are registered on the wrapped adapter, not on this one, so they receive the
        // wrapped adapter's own notifications directly.
        wrapped.r(observer);
    }

    @Override
    public void t(RecyclerView.h observer) {
        wrapped.t(observer);
    }
}
