/*
 * Inserts an ad row after every adInterval wrapped rows. Item count, view type, holder creation
 * and binding all use the same isAd and wrappedPosition arithmetic, so they must change together.
 * An ad holder starts one NativeAd load on its first bind, and adds the rendered ad to its layout
 * once the ad loads.
 */
package app.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.wrappers.AdapterWrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Shows the wrapped adapter's rows with one native ad row after every adInterval of them. Each
 * wrapped row is created and bound at its own position in the wrapped adapter.
 */
public class NativeAdAdapter extends AdapterWrapper {

    /**
     * onCreateViewHolder treats only this value as an ad row; a wrapped view type equal to it
     * would get an ad holder.
     */
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String placementId;
    private final int layoutId;
    private final int adInterval;

    private NativeAdAdapter(Builder builder) {
        super(builder.adapter);
        placementId = builder.placementId;
        layoutId = builder.layoutId;
        adInterval = builder.adInterval;
    }

    private boolean isAd(int position) {
        // Ad slots are the last position of each group of adInterval + 1: with adInterval 2,
        // positions 2, 5, 8 and 11 are ads.
        return position % (adInterval + 1) == adInterval;
    }

    private int wrappedPosition(int position) {
        // Subtracts the ad rows that come before this position: with adInterval 2, position 4 has
        // one ad before it and maps to wrapped row 3.
        return position - position / (adInterval + 1);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An ad row follows every full group, the last one included: 8 wrapped rows with
        // adInterval 2 give 8 + 4 = 12 rows, and the twelfth is an ad.
        return count + count / adInterval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : super.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            super.onBindViewHolder(holder, wrappedPosition(position));
            return;
        }
        final AdViewHolder adHolder = (AdViewHolder) holder;
        // A holder asks for an ad only once; rebinding it, even at another ad position after
        // recycling, keeps whatever it already shows.
        if (adHolder.requested) {
            return;
        }
        adHolder.requested = true;
        final Context context = holder.itemView.getContext();
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // No ad to show: the row stays empty.
            }

            // Runs once the ad has loaded; the root of the inflated ad layout must be a ViewGroup,
            // because the rendered ad is added to it.
            @Override
            public void onAdLoaded(Ad ad) {
                ((ViewGroup) adHolder.itemView).addView(NativeAdView.render(context, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        boolean requested;

        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class Builder {
        private String placementId;
        private RecyclerView.Adapter adapter;
        private int layoutId;
        private int adInterval;

        public static Builder create(String placementId, RecyclerView.Adapter adapter) {
            Builder builder = new Builder();
            builder.placementId = placementId;
            builder.adapter = adapter;
            return builder;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setAdInterval(int adInterval) {
            this.adInterval = adInterval;
            return this;
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(this);
        }
    }
}
