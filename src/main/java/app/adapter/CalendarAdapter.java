package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.PlaybackSettings;
import com.jaldarex.cardioworkout.R;

import java.util.List;

/**
 * Lists one row per PlaybackSettings entry: a normal day shows its name, a tier comment and a
 * checkbox, a rest day shows the rest-day layout instead.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {
    List<PlaybackSettings> days;
    boolean[] checked;
    private Context context;

    public CalendarAdapter(Context context, List<PlaybackSettings> days, int month) {
        this.context = context;
        this.days = days;

        // Snapshot of each entry's isDone() taken once here; later changes to the list are not
        // reflected until a new adapter is built, and an empty list gives an empty array.
        checked = new boolean[days.size()];
        for (int i=0; i<this.days.size(); i++){
            checked[i] = this.days.get(i).isDone();
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int i) {
        PlaybackSettings day = days.get(i);
        if (!day.isRestDay()) {
            holder.normalDayLayout.setVisibility(View.VISIBLE);
            holder.restDayLayout.setVisibility(View.GONE);

            String dayName = context.getString(R.string.calender_day) + " " + String.valueOf(day.getDay());
            holder.dayName.setText(dayName);
            // Tiers by day: 1-7 beginner, 8-15 intermediate, 16-23 advanced, anything above 23
            // expert. Days of zero or below also fall into beginner.
            String dayComment = day.getDay() <= 7 ? context.getString(R.string.calender_comment_beginner) :
                    day.getDay() > 7 && day.getDay() <= 15 ? context.getString(R.string.calender_comment_intermediate) :
                            day.getDay() > 15 && day.getDay() <= 23 ? context.getString(R.string.calender_comment_advanced) : context.getString(R.string.calender_comment_expert);
            holder.dayComment.setText(dayComment);


            // Holders are recycled, so the checkbox is reset before the checked state is applied
            // below.
            holder.statusCheckBox.setChecked(false);
            holder.statusCheckBox.setVisibility(View.INVISIBLE);

            if (checked[i]) {
                holder.statusCheckBox.setChecked(true);
                holder.statusCheckBox.setVisibility(View.VISIBLE);
            }else{
                holder.statusCheckBox.setChecked(false);
                holder.statusCheckBox.setVisibility(View.INVISIBLE);
            }
        }else{
            // Only the layout visibility is switched for rest days; the name, comment and
            // checkbox keep whatever a previous bind left in them while hidden.
            holder.normalDayLayout.setVisibility(View.GONE);
            holder.restDayLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_calender, viewGroup, false);

        return new CalendarViewHolder(itemView);

    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout normalDayLayout;
        RelativeLayout restDayLayout;

        TextView dayName;
        TextView dayComment;
        CheckBox statusCheckBox;

        public CalendarViewHolder(View itemView) {
            super(itemView);

            //Find view by id
            normalDayLayout     = (RelativeLayout) itemView.findViewById(R.id.rl_Normalday);
            restDayLayout       = (RelativeLayout) itemView.findViewById(R.id.rl_Restday);
            dayName		        = (TextView) itemView.findViewById(R.id.tv_dayname);
            dayComment          = (TextView) itemView.findViewById(R.id.tv_daycomment);
            statusCheckBox	    = (CheckBox) itemView.findViewById(R.id.cb_daystatus);
        }
    }
}
