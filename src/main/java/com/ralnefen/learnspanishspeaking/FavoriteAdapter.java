/*
 * Fills an ArrayAdapter list from DataModel rows, putting each phrase's name and its Spanish into
 * two TextViews. A tap on either view is routed back to FavouriteActivity.speakData with an en-US
 * or es-ES locale, so the activity speaks the tapped text.
 */
package com.ralnefen.learnspanishspeaking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/** FavouriteActivity's rows: the English phrase and its Spanish, each spoken when tapped. */
public class FavoriteAdapter extends ArrayAdapter<DataModel> {
    private final FavouriteActivity activity;

    public FavoriteAdapter(FavouriteActivity activity, ArrayList<DataModel> favorites) {
        super(activity, R.layout.favorite_item_layout, favorites);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a row is inflated only the first time.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.favorite_item_layout, parent, false);
        }
        TextView english = convertView.findViewById(R.id.english);
        TextView spanish = convertView.findViewById(R.id.spanish);
        english.setText(getItem(position).getName());
        spanish.setText(getItem(position).getSpanish());
        // The listeners are set again on every call and read the view's current text, so a
        // recycled row never speaks the previous item's phrase.
        english.setOnClickListener(v -> activity.speakData(english.getText().toString(), Locale.forLanguageTag("en-US")));
        spanish.setOnClickListener(v -> activity.speakData(spanish.getText().toString(), Locale.forLanguageTag("es-ES")));
        return convertView;
    }
}
