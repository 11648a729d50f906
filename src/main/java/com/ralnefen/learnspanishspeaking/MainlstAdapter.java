/*
 * Binds a list of HistoryModel entries into translate_layout cards for a RecyclerView. Each card
 * shows the entry's input sentence, its translation, and two flag images looked up by drawable
 * name at bind time. The copy, share, WhatsApp and speaker buttons and the input text do not act
 * on their own taps. Each forwards the tap to the SelectLangInterface set through
 * setClickListener, with the row position and an action string such as "copy" or "share". A
 * DatabaseHelper is opened on the first bind and closed when the adapter is detached from its
 * RecyclerView.
 */
package com.ralnefen.learnspanishspeaking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainlstAdapter extends RecyclerView.Adapter<MainlstAdapter.Holder> {
    ArrayList<HistoryModel> list;
    ArrayList<FavrouitModel> list2;
    Context context;
    DatabaseHelper dbManager;
    int isfavt;
    int pos;

    int f = 0;
    int count = 0;
    int angle = 0;


    int tolng;
    /**
     * Only list, context and isfavt are set here. clickListener stays null until setClickListener
     * is called, and list2, dbManager and the counters keep their default values.
     */
    public MainlstAdapter(ArrayList<HistoryModel> list, Context context, int isfavt) {
        this.list = list;
        this.context = context;
        this.isfavt = isfavt;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the inflated card to the parent itself,
        // while the parent's layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.txt_word.setText(list.get(position).getInputSentence());
        holder.txt_meaning.setText(list.get(position).getTranslatedResult());


        // The "to" flag goes to simg (translated side) and the "from" flag to fimg (input side).
        String toFlagName = "drawable/" + (list.get(position).getFlagNameTo());
        // getIdentifier resolves "drawable/<name>" in this app's package; for example, a flag name
        // of "es" finds R.drawable.es. It returns 0 when no drawable has that name.
        @SuppressLint("DiscouragedApi") int toFlag = context.getResources().getIdentifier(toFlagName, null, context.getPackageName());

        String fromFlagName = "drawable/" + (list.get(position).getFlagNameFrom());
        @SuppressLint("DiscouragedApi") int fromFlag = context.getResources().getIdentifier(fromFlagName, null, context.getPackageName());

        holder.fimg.setImageResource(fromFlag);
        holder.simg.setImageResource(toFlag);

        // The helper is created and opened only once, on the first bind, and every later row
        // reuses it until onDetachedFromRecyclerView closes it.
        if (dbManager == null) {
            dbManager = new DatabaseHelper(context);
            dbManager.open();
        }

        // Each listener captures the position from this bind, so it reports the index the row had
        // when it was last bound. The last argument is 0 in every call here.
        holder.btnCopyS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that comes before setClickListener has been called is ignored instead of
                // throwing.
                if (clickListener != null) {
                    clickListener.onclick(view, position, "copy",0);

                }


            }
        });

        holder.btnShareS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onclick(view, position, "share",0);

                }
            }
        });
        // Tapping the text uses the same callback as the buttons, and the listener tells the
        // actions apart only by the string.
        holder.txt_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onclick(view, position, "txt_word",0);

                }
            }
        });
        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onclick(view, position, "whatsapp",0);

                }

            }
        });
        holder.btnSpeakerSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onclick(view, position, "speaker",0);

                }
            }
        });





    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // The null check covers an adapter that was attached but never bound a row, so no helper
        // was ever opened.
        if (dbManager != null) {
            dbManager.close();
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the backing list directly, so any change to that list needs a notify
        // call before the view shows it.
        return list.size();
    }

    /**
     * Holds the views of one card. The constructor looks up only the share, speaker, copy and
     * WhatsApp buttons, the two text views and the two flag images, and assigns none of the other
     * declared fields.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView txt_word,txt_meaning;
        private CardView relativeLayout;
        ImageButton btnSpeakFirst, btn_favrouit, btnDelete;

        private TextView txt_first_language, second_language;
        ImageButton  speechBtnSecond;
        private TextView textView;
        private LinearLayout linearbuttons, LinearparentId;
        private ImageView btnCopyS, btnShareS, whatsapp, message, massanger;
        private ImageView fimg,simg;
        private RelativeLayout relativeUpDown;
        private ImageView btnDeleteSecond, btnSpeakerFirst, btnSpeakerSecond;
        private ImageView imgExpend, btnStarFirst, btnStarSecond;


        public Holder(@NonNull View view) {
            super(view);

            btnShareS = view.findViewById(R.id.share);
            btnSpeakerSecond = view.findViewById(R.id.speaker);
            btnCopyS = view.findViewById(R.id.copy);
            whatsapp = view.findViewById(R.id.whatsapp);

           txt_word= view.findViewById(R.id.input_text1);

           txt_meaning = view.findViewById(R.id.translated_text);

            fimg = view.findViewById(R.id.flage_input);
            simg = view.findViewById(R.id.flage_translated);

        }
    }

    /**
     * A single listener serves all rows and is read at click time, so replacing it also changes
     * what rows that are already bound report to.
     */
    SelectLangInterface clickListener;
    public void setClickListener(SelectLangInterface clickListener) {
        this.clickListener = clickListener;
    }
}
