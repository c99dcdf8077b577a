package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Wraps a bundled dictionary file that is copied into place rather than built by onCreate, which
 * is empty.
 */
public class DictionaryDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    /**
     * Opens database and checks version against current app version
     * if versions aren't matched setup the database
     * @param context The app context
     */
    public DictionaryDatabase(Context context){
        super(context, "biology_dictionary.db", null, 1);

        // Read before any copy so the check sees the file already on disk.
        int dbVersion = getDbVersion(context);

        // A fresh install gets the bundled copy.
        if(!DatabaseManager.exists(context, "biology_dictionary.db"))
            DatabaseManager.copyDatabase(context, "biology_dictionary.db", true, 1);
        else if(1 > dbVersion && DatabaseManager.exists(context, "biology_dictionary.db")){
            // A stored user version below 1 triggers a recopy; a missing file (-666666666) and a
            // read failure (-1) both count as below 1.
            DatabaseManager.copyDatabase(context, "biology_dictionary.db", true, 1);
            try {
                DatabaseManager.dropTable(context, "biology_dictionary.db", "bookmark");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // One extra slot beyond the table names, so the loop also covers the database file's
            // own backup.
            String[] dbFiles = new String[DatabaseManager.tables.length + 1];

            for(int i = 0; i < DatabaseManager.tables.length; i++)
                dbFiles[i] = DatabaseManager.tables[i];

            // Yields the name "biology_dictionary.db-backup".
            dbFiles[dbFiles.length - 1] = "";

            for(String table : dbFiles) {
                File backup_DB = new File(context.getDatabasePath("biology_dictionary.db" + table + "-backup").toString());
                if (backup_DB.exists()) backup_DB.delete();
            }
        }

        // Opened only after any copy, so the helper works on the copied file.
        database = getWritableDatabase();
    }

    // Reads the user version stored at offset 60 of the SQLite file header
    private int getDbVersion(Context context) {
        InputStream input;
        try {
            input = new FileInputStream(new File(context.getDatabasePath("biology_dictionary.db").toString()));
        } catch (IOException e) {
            // No database file yet
            return -666666666;
        }
        byte[] tempBuffer = new byte[64];
        byte[] dbVersionBuffer = new byte[4];

        try {
            input.read(tempBuffer);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        for (int i = 0; i < 4; i++) dbVersionBuffer[i] = tempBuffer[i + 60];
        return ByteBuffer.wrap(dbVersionBuffer).getInt();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Returns the rows containing the words passed in
     * @param searchString The query words
     * @return A cursor containing the rows
     */
    public Cursor searchWords(String searchString){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor response = null;
        try {
            database = getWritableDatabase();
            // Matches the text anywhere in the word: "cell" becomes "%cell%". Returns null if the
            // query throws; the caller closes the cursor.
            response = db.rawQuery("SELECT * FROM dictionary Where word Like ? ORDER BY word ASC",  new String[]{"%" + searchString + "%"});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
    /**
     * Deletes the specified row from the bookmark table
     * @param id The row's id
     * @return The number of affected rows by the query
     */
    public Integer deleteBookmark(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns 0 when no bookmark has that id.
        return db.delete("bookmark", "id = ?",new String[] { id });
    }

    @Override
    public synchronized void close() {
        // Closes the handle held in the field before the helper closes its own.
        if(database != null)
            database.close();
        super.close();
    }

    /**
     * Checks if the bookmark is already saved in the bookmark table
     * @param id The id of bookmark
     * @return Whether or not the bookmark is saved
     */
    public boolean isBookmarked(String id){
        // A null id gets false without running a query.
        if (id == null) return false;
        Cursor cursor = this.getWritableDatabase().rawQuery("Select * from bookmark where id = ?", new String[]{id});
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        return exists;
    }
}
