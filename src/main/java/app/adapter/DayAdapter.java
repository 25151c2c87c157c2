/*
 * Fills a workout-day list where each row shows a PageProgress item's title, its reps or seconds,
 * and a drawable picked by position from a parallel imageNames array. Each bind looks up that
 * drawable by name at run time and then plays a grow-in animation on the image.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.PageProgress;
import com.jaldarex.cardioworkout.R;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    List<PageProgress> days;
    String[] imageNames;
    private Context context;

    public DayAdapter(Context context, List<PageProgress> days, String[] imageNames) {
        this.context = context;
        this.days = days;
        this.imageNames = imageNames;
    }

    /**
     * Resolves a drawable by name in this app's package at run time; getIdentifier returns 0 when
     * no drawable has that name.
     */
    private int getDrawableId(String imgName) {
        return context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int i) {
        PageProgress day = days.get(i);
        holder.name.setText(day.getTitle());
        // Untimed items show their reps with the reps label, timed ones show their seconds with the
        // time label.
        holder.reps.setText((!day.isTimed() ? day.getReps() + " " + context.getString(R.string.workout_reps) : day.getSeconds() + " " + context.getString(R.string.workout_time)));
        // imageNames is read at the same position as days, so it needs at least as many entries as
        // the list.
        holder.image.setImageResource(getDrawableId(imageNames[i]));

        // Runs on every bind, so recycled rows that scroll back into view animate again.
        animateIn(holder.image);
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_day, viewGroup, false);

        return new DayViewHolder(itemView);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView reps;

        public DayViewHolder(View v) {
            super(v);

            image = (ImageView) v.findViewById(R.id.imgEx);
            name = (TextView) v.findViewById(R.id.txtEx);
            reps = (TextView) v.findViewById(R.id.txtExreps);
        }
    }

    /**
     * Scales from zero to full size on both axes around the view's centre (pivot at 0.5 of its own
     * width and height) over 800 ms.
     */
    private void animateIn(View view) {
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        view.startAnimation(anim);
    }
}
