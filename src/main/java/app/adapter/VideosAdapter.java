/*
 * Lists exercise videos as rows of name and thumbnail, and a tap opens Activity_Video with the
 * video id for that row. Thumbnails are drawables looked up by name through a static loadDrawable
 * that uses the WorkoutApp application context, and the video id comes from a youtubeIds array
 * read at the same position as the exercise list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.DocumentInfo;
import com.jaldarex.activities.Activity_Video;
import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.WorkoutApp;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {
    List<DocumentInfo> exercises;
    private Context context;
    /**
     * Parallel to exercises by position; needs at least as many entries as the list has rows.
     */
    String[] youtubeIds;

    public VideosAdapter(Context context, List<DocumentInfo> exercises, String[] youtubeIds) {
        this.context = context;
        this.exercises = exercises;
        this.youtubeIds = youtubeIds;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int i) {
        final DocumentInfo exercise = exercises.get(i);
        holder.name.setText(exercise.getName());
        // the thumbnail drawable is named by the image name written twice
        holder.image.setImageDrawable(loadDrawable(exercise.getImageName() + exercise.getImageName()));

        // The click reads youtubeIds at the position captured when the row was bound, so the array
        // and list must stay aligned with the bound rows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, Activity_Video.class);
                // The id travels under the "YOUTUBEID" key, which Activity_Video has to read under
                // the same key.
                mIntent.putExtra("YOUTUBEID", youtubeIds[i]);
                context.startActivity(mIntent);
            }
        });

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_videos, viewGroup, false);

        return new VideoViewHolder(itemView);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        RelativeLayout layout;

        public VideoViewHolder(View itemView) {
            super(itemView);

            image   = (ImageView)       itemView.findViewById(R.id.imageView_Exercise);
            name    = (TextView)        itemView.findViewById(R.id.textView_ExerciseName);
            layout  = (RelativeLayout)  itemView.findViewById(R.id.rl_ExerciseSingle);
        }
    }

    /**
     * Same name lookup as ExerciseAdapter.loadDrawable: the name is turned into a drawable id in
     * the app package and that resource is fetched, e.g. for a thumbnail the image name "abc"
     * becomes "abcabc" before lookup.
     */
    public static Drawable loadDrawable(String imgName) {
        Context context = WorkoutApp.getAppContext();
        int resId = context.getResources().getIdentifier(imgName, "drawable", WorkoutApp.getAppContext().getPackageName());
        Drawable drawable = context.getResources().getDrawable(resId);
        return drawable;
    }
}
