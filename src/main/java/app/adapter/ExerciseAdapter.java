/*
 * Lists exercises as rows of name and drawable image, and a tap on a row opens
 * Activity_ExerciseSingle for that exercise. Images are resolved by name through the static
 * loadDrawable, which uses the application context from WorkoutApp instead of the adapter's own
 * context, so it can be called without an adapter instance.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.DocumentInfo;
import com.jaldarex.activities.Activity_ExerciseSingle;
import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.WorkoutApp;

import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {
    List<DocumentInfo> exercises;
    private Context context;

    public ExerciseAdapter(Context context, List<DocumentInfo> exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, final int i) {
        final DocumentInfo exercise = exercises.get(i);
        holder.name.setText(exercise.getName());
        // The image name has to match a drawable resource in the app package for loadDrawable to
        // find it.
        holder.image.setImageDrawable(loadDrawable(exercise.getImageName()));

        // The listener keeps the position from bind time, so the list must be rebound after items
        // move or are removed for a tap to open the matching entry.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent mIntent = new Intent(context, Activity_ExerciseSingle.class);
                    // The whole DocumentInfo goes into the intent under the "EXERCISEMODEL" key,
                    // which needs it to be Serializable or Parcelable for putExtra to accept it.
                    mIntent.putExtra("EXERCISEMODEL", exercises.get(i));
                    context.startActivity(mIntent);
                } catch (Exception e) {
                    Log.e("EXCEPTION", e.toString());
                }
            }
        });
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_exercises, viewGroup, false);

        return new ExerciseViewHolder(itemView);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        RelativeLayout layout;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            image   = (ImageView) itemView.findViewById(R.id.imageView_Exercise);
            name    = (TextView) itemView.findViewById(R.id.textView_ExerciseName);
            layout  = (RelativeLayout) itemView.findViewById(R.id.rl_ExerciseSingle);
        }
    }

    public static Drawable loadDrawable(String imgName) {
        Context context = WorkoutApp.getAppContext();
        int resId = context.getResources().getIdentifier(imgName, "drawable", WorkoutApp.getAppContext().getPackageName());
        Drawable drawable = context.getResources().getDrawable(resId);
        return drawable;
    }
}
