/*
 * Binds each DataModel to a row_item2 view showing the English text and its Spanish translation.
 * The play buttons and the texts themselves ask the hosting CategoryDetail to speak, using en-US
 * for English and es-ES for Spanish. The favourite button flips the state stored by DBHelper,
 * mirrors it into the model and redraws the heart icon with Glide. Rows are recycled through a
 * ViewHolder kept in the view tag.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralnefen.learnspanishspeaking.database.DBHelper;

import java.util.ArrayList;
import java.util.Locale;

public class CustomAdapter extends ArrayAdapter<DataModel>{
    TextToSpeech tts1;
    float speed=0.6f;

    /**
     * Locale tag used to speak the English column; the Spanish column always uses es-ES.
     */
    String mlocale="en-US";
    int cat_id,check=0;
    /**
     * Same list as the ArrayAdapter's backing data, so a position indexes both the same way.
     */
    private ArrayList<DataModel> dataSet;
     Context mContext;

    // View lookup cache
    private static class ViewHolder{
        TextView eng,spanish;
        ImageView play,fav,playbtn;
    }

    /**
     * context must be a CategoryDetail, because the click handlers cast it to call speakData.
     */
    public CustomAdapter(ArrayList<DataModel> data, Context context, int cat_id) {
        super(context, R.layout.row_item2, data);
        this.dataSet = data;
        this.mContext = context;
        this.cat_id=cat_id;

    }
    private int lastPosition = -1;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        final DataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        final ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_item2, parent, false);
            viewHolder.eng = convertView.findViewById(R.id.name);
            viewHolder.spanish = convertView.findViewById(R.id.russian);
            viewHolder.play=convertView.findViewById(R.id.play);
            viewHolder.playbtn=convertView.findViewById(R.id.playbtn);
            viewHolder.fav=convertView.findViewById(R.id.favBtn);

            // Speak listeners are attached once per inflated row and read the TextView text at
            // click time, so they stay correct after the row is recycled for another position.
            viewHolder.playbtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Locale sLocale  = Locale.forLanguageTag("es-ES");
                    ((CategoryDetail)mContext).speakData(viewHolder.spanish.getText().toString(),sLocale);

                }
            });


            viewHolder.play.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Locale sLocale  = Locale.forLanguageTag(mlocale);
                    ((CategoryDetail)mContext).speakData(viewHolder.eng.getText().toString(),sLocale);
                }
            });

            // Tapping either text speaks it the same way as its button.
            viewHolder.spanish.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Locale sLocale  = Locale.forLanguageTag("es-ES");
                    ((CategoryDetail)mContext).speakData(viewHolder.spanish.getText().toString(),sLocale);
                }
            });

            viewHolder.eng.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Locale sLocale  = Locale.forLanguageTag(mlocale);
                    ((CategoryDetail)mContext).speakData(viewHolder.eng.getText().toString(),sLocale);
                }
            });


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Re-attached on every bind because it captures position and dataModel, which change when
        // a row is reused.
        viewHolder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBHelper  db = new DBHelper(v.getContext());
                // The state stored in the database, not the in-memory flag, decides which way the
                // toggle goes.
                boolean status = db.checkFav(dataSet.get(position).getName());
                if (status) {

                    // Glide or toast failures are swallowed so the database update below still
                    // runs.
                    try {
                        Glide.with(mContext).load(R.drawable.ic_favorite_border).into(viewHolder.fav);
                        dataModel.setFav_status(false);
                        Toast.makeText(v.getContext(), "Removed from Favorites", Toast.LENGTH_LONG).show();
                    } catch (RuntimeException exception) {

                    }

                    // 1 marks a favourite and 0 clears it.
                    db.updateFavorite(dataSet.get(position).getName(), 0);

                } else {
                    try {
                        Glide.with(mContext).load(R.drawable.ic_favorite_black).into(viewHolder.fav);
                        dataModel.setFav_status(true);
                        Toast.makeText(v.getContext(), "Added to Favorites", Toast.LENGTH_LONG).show();
                    } catch (RuntimeException exception) {

                    }
                    db.updateFavorite(dataSet.get(position).getName(), 1);


                }
            }
        });
        viewHolder.eng.setText(dataModel.getName());
        viewHolder.spanish.setText(dataModel.getSpanish());
        // The icon follows the model flag, which the favourite click keeps in step with the
        // database.
        boolean fav = dataSet.get(position).isFav_status();
        try {
            if (fav) {
                Glide.with(mContext).load(R.drawable.ic_favorite_black).into(viewHolder.fav);
            } else {
                Glide.with(mContext).load(R.drawable.ic_favorite_border).into(viewHolder.fav);
            }
        } catch (RuntimeException exception) {

        }



        return convertView;
    }
}
