/*
 * Shows a list of other apps, each row with a name and an icon, and a tap opens that app's store
 * details page through a market: link. Names, package ids and icon resource ids come in as three
 * lists read at the same position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarex.cardioworkout.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> {
    private Context context;

    /**
     * These empty initial lists are replaced by the constructor arguments, which are kept as the
     * same list objects rather than copied.
     */
    List<String> names      = new ArrayList<>();
    List<String> packageIds = new ArrayList<>();
    List<Integer> icons     = new ArrayList<>();

    public MoreAppsAdapter(Context context, List<String> names, List<String> packageIds, List<Integer> icons) {
        this.context    = context;
        this.names      = names;
        this.packageIds = packageIds;
        this.icons      = icons;
    }

    @Override
    public int getItemCount() {
        // The count follows names only, so packageIds and icons need at least as many entries.
        return names.size();
    }

    /*
        Open the play store with the given package id
     */
    public void openPlayStore(String package_id) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_id)));
        } catch (Exception exception) {
        }
    }

    @Override
    public void onBindViewHolder(MoreAppsViewHolder holder, final int i) {
        holder.name.setText(names.get(i));
        // icons holds resource ids, not drawables, so each entry must be a valid drawable id.
        holder.logo.setImageResource(icons.get(i));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore(packageIds.get(i));
            }
        });
    }

    @Override
    public MoreAppsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_moreapp, viewGroup, false);

        return new MoreAppsViewHolder(itemView);
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;
        RelativeLayout layout;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);

            name	  = (TextView)  itemView.findViewById(R.id.tv_moreapps_name);
            logo	  = (ImageView) itemView.findViewById(R.id.img_moreapps_logo);
            layout   = (RelativeLayout)	itemView.findViewById(R.id.rl_moreapps);
        }
    }
}
