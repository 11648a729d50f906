/*
 * Binds a list of Categories to card rows that show the name and an image Glide loads from the
 * stored path. A tap on the card calls the registered adapterclicklistner with the row's position,
 * which the caller maps back into its own list.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The phrasebook's categories; a tap reports the category's position. */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Categories> categories;
    /**
     * Must be set before any card is tapped, because the click handler calls it without a null
     * check.
     */
    private adapterclicklistner listener;

    public DataAdapter(Context context, ArrayList<Categories> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setOnItemClickListnerInterface(adapterclicklistner listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(categories.get(position).getCategory_name());
        // Glide fetches the image off the main thread. When a recycled holder is rebound, the new
        // into() call replaces the earlier request on that ImageView, so an old image does not
        // land on the new row.
        Glide.with(context).load(categories.get(position).getImage_path()).into(holder.image);
        // getAdapterPosition is read at tap time rather than captured from position, so it stays
        // correct after items shift.
        holder.card.setOnClickListener(v -> listener.myadapterclick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View card;
        final TextView name;
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card_view);
            name = view.findViewById(R.id.tv_android);
            image = view.findViewById(R.id.img_android);
        }
    }
}
