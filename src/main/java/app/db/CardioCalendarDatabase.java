/*
 * Serves a prebuilt SQLite database that ships as an app asset. prepareDatabase copies the asset
 * into the app's databases directory the first time, and openDatabase opens that copy read-write
 * into a static handle. The read methods turn rows of the exercise, tip, day and exercise-detail
 * tables into lists or, for one image name, a single string. updateDayStatus is the only write; it
 * sets a day's status flag, which getDays then reports as done. The calls must run in that order,
 * because every query goes through the shared static handle, which stays null until openDatabase
 * runs.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.settings.DocumentInfo;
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

public class CardioCalendarDatabase extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    static String packageName = WorkoutApp.getInstance().getPackageName();
    /**
     * Built once when the class loads, so WorkoutApp.getInstance() must already return the
     * application by then; the trailing slash lets DATABASE_NAME be appended directly, giving
     * dataDir/databases/db_cardio_calender.
     */
    private static String databasePath = WorkoutApp.getInstance().getApplicationInfo().dataDir + "/databases/";

    private static String DATABASE_NAME = "db_cardio_calender";
    /**
     * Static, so every instance reads and closes the same connection, and each openDatabase call
     * replaces it; it must be opened before any query method runs.
     */
    public static SQLiteDatabase database;

    private final Context context;

    public CardioCalendarDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Does nothing, because the tables and rows come from the copied asset rather than from SQL
     * run here.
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
            // read returns -1 at the end of the stream, which ends the loop; a 2,500-byte asset is
            // written as chunks of 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public List<DocumentInfo> getExercises() {
        List<DocumentInfo> exerciselist = new ArrayList<>();
        try {
            // Columns are read by position below, so indexes 0, 1 and 2 follow the order of this
            // array; with no ORDER BY, rows come in whatever order SQLite returns them.
            Cursor cursor = database.query("tbl_exercises", new String[]{"exercise_id", "exercise_name", "exercise_image_name"}, null, null, null, null, null);
            cursor.moveToFirst();
            // On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped
            // and an empty list is returned.
            if (!cursor.isAfterLast()) {
                do {
                    DocumentInfo lootNames = new DocumentInfo();
                    lootNames.setId(cursor.getInt(0));
                    lootNames.setName(cursor.getString(1));
                    lootNames.setImageName(cursor.getString(2));
                    exerciselist.add(lootNames);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            // The error is only logged; the caller gets the rows collected before the failure,
            // possibly none.
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return exerciselist;
    }

    public ArrayList<String> getTips() {
        ArrayList<String> list = new ArrayList<>();

        try {
            Cursor cursor = database.query("tbl_tips", new String[]{"tip_id", "tip_content"}, null, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    list.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLException e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();

        }
        return list;
    }

    public String getExerciseImageName(int exId) {
        try {
            // exId is an int, so the concatenation yields a clause such as exercise_id = 7 with no
            // quoting needed.
            Cursor cursor = database.query("tbl_exercises", new String[]{"exercise_image_name"}, "exercise_id" + " = "
                    + exId, null, null, null, null, null);
            cursor.moveToFirst();
            try {
                return cursor.getString(0);
            } finally {
                // Closed whether or not a row was found.
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure returns the string a. That includes a missing row, where getString on
            // the empty cursor throws, and a database that openDatabase has not opened yet.
            return "a";
        }
    }


    public List<PlaybackSettings> getDays() {
        List<PlaybackSettings> dayslist = new ArrayList<>();
        try {
            Cursor cursor = database.query("tbl_days", new String[]{"day_id", "day_flag", "day_name", "day_status_flag", "day_comment"}, null, null, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    PlaybackSettings lootNames = new PlaybackSettings();
                    lootNames.setDay(cursor.getInt(0));
                    // Flags count as true when positive: day_flag 1 marks a rest day and 0 does
                    // not, and the same rule turns day_status_flag into the done state.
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
            // Only rows whose exercise_day_id equals sid are returned, so getExerciseDetails(3)
            // lists the exercises of day 3; a day with no rows gives an empty list.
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
                    // exercise_typeflag above zero marks a timed exercise; reps and seconds are
                    // both copied either way.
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
        if (!databaseExists()) {
            // Opening through the helper creates the databases directory and an empty file, so the
            // copy has a path to write to; closing it right away keeps the helper's connection off
            // the file being overwritten.
            this.getReadableDatabase().close();
            try {
                copyDatabase();
            } catch (IOException e) {
                // The IOException becomes an Error, so a failed copy ends the call instead of
                // returning normally.
                // The partial file is removed so that the next start copies the asset again.
                new File(databasePath + DATABASE_NAME).delete();
                throw new Error("Error copying database");
            }
        }
    }

    public void openDatabase() {
        // Opened without the create flag, so this throws if prepareDatabase has not put the file
        // in place.
        database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean updateDayStatus(int status, int dayid) {

        ContentValues args = new ContentValues();

        args.put("day_status_flag", status);

        String[] whereArgs = {String.valueOf(dayid)};
        // The day id is bound as a query argument, and the result is true only when a row changed:
        // updateDayStatus(1, 4) marks day 4 done for getDays, while an id with no row returns
        // false.
        return database.update("tbl_days", args, "day_id=?", whereArgs) > 0;


    }

    @Override
    public void close() {
        // Closes only the static handle; because every instance shares it, queries through any
        // instance need openDatabase to run again.
        database.close();
    }
}
