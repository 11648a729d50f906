/*
 * Reads two string extras from the launching intent and puts them into the word and meaning
 * TextViews of activity_word_detail.
 */
package com.ralnefen.learnspanishspeaking;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a word (extra "message1") and its meaning ("message2"). */
public class WordDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        TextView english = findViewById(R.id.eng_word);
        TextView meaning = findViewById(R.id.urdu_word);
        // A missing extra reads as null, which the TextView shows as empty text.
        english.setText(getIntent().getStringExtra("message1"));
        meaning.setText(getIntent().getStringExtra("message2"));
    }
}
