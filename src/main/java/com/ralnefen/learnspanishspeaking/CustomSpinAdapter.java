/*
 * Supplies spinner rows that each show one string from countryNames in the custom_spiner_items
 * layout, with the row count equal to the array length. Items expose no object or id, so callers
 * work from the position alone.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomSpinAdapter extends BaseAdapter {
    Context context;
    String[] countryNames;
    int[] flags;
    LayoutInflater inflter;
    public CustomSpinAdapter(Context applicationContext, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        return countryNames.length;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.custom_spiner_items, null);
        TextView names = view.findViewById(R.id.textView);
        names.setText(countryNames[i]);
        return view;
    }}
