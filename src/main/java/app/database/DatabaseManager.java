package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Puts the database bundled in the app's assets into the databases folder.
 */
public final class DatabaseManager {

    /** The tables of the bundled database. */
    public static final String[] tables = {"dictionary", "bookmark"};

    public static boolean exists(Context context, String name) {
        return context.getDatabasePath(name).exists();
    }

    /**
     * Copies the asset of the same name into the databases folder, replacing an existing file only
     * when overwrite is set, and stores the version in the header's user version field.
     */
    public static void copyDatabase(Context context, String name, boolean overwrite, int version) {
        File target = context.getDatabasePath(name);
        if (target.exists() && !overwrite) return;
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to copy database " + name, e);
        }
        // The user version is the big-endian int at offset 60 of the SQLite header.
        try (RandomAccessFile file = new RandomAccessFile(target, "rw")) {
            file.seek(60);
            file.writeInt(version);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to set the version of " + name, e);
        }
    }

    public static void dropTable(Context context, String name, String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL("DROP TABLE " + table);
        } finally {
            db.close();
        }
    }
}
