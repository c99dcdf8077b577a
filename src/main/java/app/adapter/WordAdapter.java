package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.biologydictionary.R;
import com.telralin.biologydictionary.activities.DetailActivity;

/**
 * Lists the words of a cursor whose first three columns are id, word and definition; a tap opens
 * the word's detail and counts one visit for the interstitial ad.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordHolder> {

    public final Context context;
    public Cursor words;

    public WordAdapter(Context context) {
        this.context = context;
    }

    /** The cursor this adapter shows. */
    protected Cursor rows() {
        return words;
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        Cursor cursor = rows();
        cursor.moveToPosition(position);
        final String id = cursor.getString(0);
        final String word = cursor.getString(1);
        final String definition = cursor.getString(2);
        holder.wordView.setText(word);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = context.getSharedPreferences("Click Count", Context.MODE_PRIVATE);
                prefs.edit().putInt("Count", prefs.getInt("Count", 0) + 1).apply();
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("WORD", word);
                intent.putExtra("DEFINITION", definition);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A query that threw leaves a null cursor, which counts as no rows.
        return rows() == null ? 0 : rows().getCount();
    }

    public static class WordHolder extends RecyclerView.ViewHolder {
        public final TextView wordView;

        public WordHolder(View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tvWord);
        }
    }
}
