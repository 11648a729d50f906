/*
 * Displays EnglishSpainish entries in two-line rows from a list shared by reference with the
 * caller, so the caller's changes show after a notify. The spanishFirst flag swaps which field
 * lands in the top view. Each row's click calls the OnItemClickListner with the row's current
 * adapter position.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

/**
 * Rows of a word and its meaning: the English word first, or the Spanish one after
 * showSpanishFirst() (showEnglishFirst() turns back to English). A tap reports the row's position.
 */
public class MyAdapter1 extends RecyclerView.Adapter<MyAdapter1.ViewHolder> {
    private final Context context;
    private final ArrayList<EnglishSpainish> words;
    private boolean spanishFirst = false;
    /**
     * Must be set before the first tap, because the row click calls it without a null check.
     */
    private OnItemClickListner listener;

    public interface OnItemClickListner {
        void OnItemClick(int position);
    }

    public MyAdapter1(Context context, ArrayList<EnglishSpainish> words) {
        this.context = context;
        this.words = words;
    }

    public void setOnItemClickListner(OnItemClickListner listener) {
        this.listener = listener;
    }

    public void showSpanishFirst() {
        spanishFirst = true;
        // Rebinding every row is what makes the swap appear on rows already on screen.
        notifyDataSetChanged();
    }

    public void showEnglishFirst() {
        spanishFirst = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dictionary_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EnglishSpainish word = words.get(position);
        // For english "house" and meaning "casa", the top view shows "house" and the lower view
        // "casa"; when spanishFirst is set, the top shows "casa" and the lower "house".
        holder.first.setText(spanishFirst ? word.getMeaning() : word.getEnglish());
        holder.second.setText(spanishFirst ? word.getEnglish() : word.getMeaning());
        holder.itemView.setOnClickListener(v -> listener.OnItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView first;
        final TextView second;

        ViewHolder(View view) {
            super(view);
            // first is always R.id.eng_word and second is always R.id.urdu_word, whichever
            // language each one holds.
            first = view.findViewById(R.id.eng_word);
            second = view.findViewById(R.id.urdu_word);
        }
    }
}
