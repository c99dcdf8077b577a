package app.dictionary.core.adapter;

import android.content.Context;
import android.database.Cursor;

import app.adapter.WordAdapter;

/**
 * Lists the bookmark table's rows, which begin with the same id, word and definition columns as
 * the dictionary's.
 */
public class BookmarkAdapter extends WordAdapter {

    public Cursor cursor;

    public BookmarkAdapter(Context context) {
        super(context);
    }

    @Override
    protected Cursor rows() {
        return cursor;
    }
}
