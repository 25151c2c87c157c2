/*
 * Serializable record of one exercise page: its exercise id, title, repetition count, duration in
 * seconds and a timed flag. The class ties none of these together, so reps and seconds can both be
 * set whatever timed says.
 */
package app.settings;

import java.io.Serializable;

public class PageProgress implements Serializable{

    int exerciseId;
    /**
     * Counts are plain ints with no range check, so zero or negative values are stored unchanged.
     */
    int reps;
    int seconds;
    String title;
    boolean timed;

    public int getReps(){
        return reps;
    }

    public int getExerciseId(){
        return exerciseId;
    }

    public String getTitle() {
        return title;
    }

    public int getSeconds() {
        return seconds;
    }

    public boolean isTimed() {
        return timed;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public void setDayId(int dayId) {

    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTimed(boolean timed) {
        this.timed = timed;
    }


}
