/*
 * Works like the calendar database, but over a second asset that holds three parallel programs.
 * tbl_days, tbl_days2 and tbl_days3 list the days, and tbl_exercisedetail, tbl_exercisedetail2 and
 * tbl_exercisedetail3 hold each day's exercises. updateDayStatus, updateDayStatus2 and
 * updateDayStatus3 each set the done flag in the day table with the same suffix. prepareDatabase
 * copies the asset into the databases directory when no file is there yet, openDatabase opens it
 * into a static handle, and every read or write goes through that handle. Methods with the same
 * suffix act on the same program's tables, so mixing suffixes reads one program's days against
 * another's exercises.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.settings.PageProgress;
import app.settings.PlaybackSettings;

import com.jaldarex.home.WorkoutApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CardioLevelsDatabase extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    static String packageName = WorkoutApp.getInstance().getPackageName();
    /**
     * Computed at class load from the application instance; this file lives beside
     * db_cardio_calender in the same directory and differs from it only by name.
     */
    private static String databasePath = WorkoutApp.getInstance().getApplicationInfo().dataDir + "/databases/";
    private static String DATABASE_NAME = "db_cardio_calender_levels";

    /**
     * A separate static field from the one in CardioCalendarDatabase, so the two databases are
     * opened and closed independently; it is null until openDatabase runs.
     */
    public static SQLiteDatabase database;

    private final Context context;

    public CardioLevelsDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Does nothing; the schema and rows arrive by copying the asset over the helper's empty file.
     */
    @Override
    public void onCreate(SQLiteDatabase de) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Checks if database exists
     */
    private boolean databaseExists() {
        File dbFile = new File(databasePath + DATABASE_NAME);
        return dbFile.exists();
    }

    private void copyDatabase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        // Path to the just created empty db
        String outFileName = databasePath + DATABASE_NAME;

        //Open the empty db as the output stream; both streams close even when the copy fails
        try (myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1; a 3,000-byte asset takes writes of
            // 1024, 1024 and 952 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }


    public List<PlaybackSettings> getDays() {
        List<PlaybackSettings> dayslist = new ArrayList<>();

        try {
            // Reads the first program's days; day_flag and day_status_flag become booleans when
            // above zero, so a stored 2 counts as true just like 1.
            Cursor cursor = database.query("tbl_days", new String[]{"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
            cursor.moveToFirst();
            // An empty table leaves the cursor past the end after moveToFirst, so the do-while
            // body never runs on a missing first row.
            if (!cursor.isAfterLast()) {
                do {
                    PlaybackSettings lootNames = new PlaybackSettings();
                    lootNames.setDay(cursor.getInt(0));
                    lootNames.setRestDay(cursor.getInt(1) > 0);
                    lootNames.setTitle(cursor.getString(2));
                    lootNames.setDone(cursor.getInt(3) > 0);
                    lootNames.setLabel(cursor.getString(4));
                    dayslist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            // Only SQLException is caught, and the list returned holds whatever rows were read
            // before the failure.
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return dayslist;
    }

    public List<PlaybackSettings> getDays2() {
        List<PlaybackSettings> dayslist = new ArrayList<>();

        try {
            // Same mapping as getDays, over tbl_days2, the second program's day list, which
            // updateDayStatus2 writes to.
            Cursor cursor = database.query("tbl_days2", new String[]{"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    PlaybackSettings lootNames = new PlaybackSettings();
                    lootNames.setDay(cursor.getInt(0));
                    lootNames.setRestDay(cursor.getInt(1) > 0);
                    lootNames.setTitle(cursor.getString(2));
                    lootNames.setDone(cursor.getInt(3) > 0);
                    lootNames.setLabel(cursor.getString(4));
                    dayslist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return dayslist;
    }

    public List<PlaybackSettings> getDays3() {
        List<PlaybackSettings> dayslist = new ArrayList<>();

        try {
            // Third program's days, from tbl_days3, the table that updateDayStatus3 updates.
            Cursor cursor = database.query("tbl_days3", new String[]{"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    PlaybackSettings lootNames = new PlaybackSettings();
                    lootNames.setDay(cursor.getInt(0));
                    lootNames.setRestDay(cursor.getInt(1) > 0);
                    lootNames.setTitle(cursor.getString(2));
                    lootNames.setDone(cursor.getInt(3) > 0);
                    lootNames.setLabel(cursor.getString(4));
                    dayslist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return dayslist;
    }

    public List<PageProgress> getExerciseDetails(int sid) {
        List<PageProgress> exerciselist = new ArrayList<>();
        try {
            // sid is an int joined into the clause, so getExerciseDetails(5) runs exercise_day_id
            // = 5 and returns only day 5's rows of the first program, or an empty list.
            Cursor cursor = database.query("tbl_exercisedetail", new String[]{"exercise_day_id", "exercise_id",
                    "exercise_count", "exercise_time", "exercise_name", "exercise_typeflag"}, "exercise_day_id" + " = "
                    + sid, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    PageProgress lootNames = new PageProgress();
                    lootNames.setDayId(cursor.getInt(0));
                    lootNames.setExerciseId(cursor.getInt(1));
                    lootNames.setReps(cursor.getInt(2));
                    lootNames.setSeconds(cursor.getInt(3));
                    lootNames.setTitle(cursor.getString(4));
                    // exercise_typeflag above zero marks a timed entry; exercise_count and
                    // exercise_time are copied into reps and seconds in every case.
                    lootNames.setTimed(cursor.getInt(5) > 0);
                    exerciselist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
        return exerciselist;
    }

    public List<PageProgress> getExerciseDetails2(int sid) {
        List<PageProgress> exerciselist = new ArrayList<>();
        try {
            // Same day filter and mapping, over tbl_exercisedetail2.
            Cursor cursor = database.query("tbl_exercisedetail2", new String[]{"exercise_day_id", "exercise_id",
                    "exercise_count", "exercise_time", "exercise_name", "exercise_typeflag"}, "exercise_day_id" + " = "
                    + sid, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    PageProgress lootNames = new PageProgress();
                    lootNames.setDayId(cursor.getInt(0));
                    lootNames.setExerciseId(cursor.getInt(1));
                    lootNames.setReps(cursor.getInt(2));
                    lootNames.setSeconds(cursor.getInt(3));
                    lootNames.setTitle(cursor.getString(4));
                    lootNames.setTimed(cursor.getInt(5) > 0);
                    exerciselist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
        return exerciselist;
    }

    public List<PageProgress> getExerciseDetails3(int sid) {
        List<PageProgress> exerciselist = new ArrayList<>();
        try {
            // Same day filter and mapping, over tbl_exercisedetail3.
            Cursor cursor = database.query("tbl_exercisedetail3", new String[]{"exercise_day_id", "exercise_id",
                    "exercise_count", "exercise_time", "exercise_name", "exercise_typeflag"}, "exercise_day_id" + " = "
                    + sid, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    PageProgress lootNames = new PageProgress();
                    lootNames.setDayId(cursor.getInt(0));
                    lootNames.setExerciseId(cursor.getInt(1));
                    lootNames.setReps(cursor.getInt(2));
                    lootNames.setSeconds(cursor.getInt(3));
                    lootNames.setTitle(cursor.getString(4));
                    lootNames.setTimed(cursor.getInt(5) > 0);
                    exerciselist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
        return exerciselist;
    }


    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void prepareDatabase() {
        // Copies only when no file is present, so an existing copy keeps its rows across later
        // calls, including day statuses set by the update methods.
        if (!databaseExists()) {
            // The helper creates the directory and an empty file, then its connection is closed
            // before the copy overwrites that file.
            this.getReadableDatabase().close();
            try {
                copyDatabase();
            } catch (IOException e) {
                // A failed copy is raised as an Error instead of being returned as a result.
                // The partial file is removed so that the next start copies the asset again.
                new File(databasePath + DATABASE_NAME).delete();
                throw new Error("Error copying database");
            }
        }
    }

    public void openDatabase() {
        // Uses OPEN_READWRITE without the create flag, so the file must already be in place from
        // prepareDatabase; the new handle replaces any earlier one in the static field.
        database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean updateDayStatus(int status, int dayid) {

        ContentValues args = new ContentValues();

        args.put("day_status_flag", status);

        String[] whereArgs = {String.valueOf(dayid)};
        // Binds dayid as an argument and reports true only when a row in tbl_days changed;
        // updateDayStatus(0, 2) clears day 2's done flag, and an unknown id returns false.
        return database.update("tbl_days", args, "day_id=?", whereArgs) > 0;


    }

    public boolean updateDayStatus2(int status, int dayid) {

        ContentValues args = new ContentValues();

        args.put("day_status_flag", status);

        String[] whereArgs = {String.valueOf(dayid)};
        // Same update against tbl_days2, so only getDays2 shows the change.
        return database.update("tbl_days2", args, "day_id=?", whereArgs) > 0;


    }

    public boolean updateDayStatus3(int status, int dayid) {

        ContentValues args = new ContentValues();

        args.put("day_status_flag", status);

        String[] whereArgs = {String.valueOf(dayid)};
        // Writes tbl_days3 only; a day marked here stays unchanged in tbl_days and tbl_days2 even
        // if the same id exists there.
        return database.update("tbl_days3", args, "day_id=?", whereArgs) > 0;


    }

    @Override
    public void close() {
        // Closes only the static handle; because it is shared, every instance needs openDatabase
        // again before further queries.
        database.close();
    }
}
