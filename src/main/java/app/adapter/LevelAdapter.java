/*
 * Shows one row per level name, pairing each upper-cased title with a drawable taken by position
 * from a parallel imageNames array; rows have no click handling here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarex.cardioworkout.R;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
    private String[] imageNames, levels;
    private Context context;

    public LevelAdapter(Context context, String[] imageNames, String[] levels) {
        this.context = context;
        this.imageNames = imageNames;
        this.levels = levels;
    }

    /**
     * Looks up the drawable id by name in this app's package; 0 means no drawable has that name.
     */
    private int getDrawableId(String imgName) {
        return context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
    }

    @Override
    public int getItemCount() {
        // The row count comes from levels alone, so imageNames must be at least as long or binding
        // the later rows fails on the array index.
        return levels.length;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int i) {
        // Upper-cases with the default locale before trimming; e.g. " beginner " becomes
        // "BEGINNER".
        holder.title.setText(levels[i].toUpperCase().trim());
        holder.image.setImageResource(getDrawableId(imageNames[i]));
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_level, viewGroup, false);

        return new LevelViewHolder(itemView);
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public LevelViewHolder(View v) {
            super(v);

            image = (ImageView) v.findViewById(R.id.imgEx);
            title = (TextView) v.findViewById(R.id.txtEx);
        }
    }
}
