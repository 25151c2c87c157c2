/*
 * Serializable state for a numbered day, with flags for rest day and completion. Each setter
 * stores its value as given, with no range check on day.
 */
package app.settings;

import java.io.Serializable;

public class PlaybackSettings implements Serializable {

    boolean restDay;
    int day;
    boolean done;

    public boolean isRestDay() {
        return restDay;
    }

    public int getDay() {
        return day;
    }

    public boolean isDone() {
        return done;
    }

    public void setLabel(String label) {

    }

    public void setRestDay(boolean restDay) {
        this.restDay = restDay;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setTitle(String title) {

    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
