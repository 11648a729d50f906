/*
 * Loads the app's language list from the languages.json asset. readJSONFromAsset returns the file
 * as a UTF-8 string. getJsonLanguagesFile parses that string's "data" array into LanguagesModel
 * objects and appends to the static LANGUAGE_CODES and locale_list in the same order, so index i
 * refers to the same language across all three lists.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtils {
    public static ArrayList<String> LANGUAGE_CODES = new ArrayList<>();
    public static ArrayList<String> locale_list = new ArrayList<>();
    public static final String LOG_TAG=QueryUtils.class.getName();
    public static String oProvider = "";
    public static String subjectO = "gO3dOi*qYr$";
    public static String subjectD = "$DiC$ti@rY&";

    private QueryUtils(){}

    /**
     * On a JSONException a toast shows the error and the method returns the languages parsed so
     * far. The entries before the failing one also stay in the static lists.
     */
    public static ArrayList<LanguagesModel> getJsonLanguagesFile(Context context) {
        ArrayList<LanguagesModel> languages = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(readJSONFromAsset(context));
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                LanguagesModel model = new LanguagesModel();
               JSONObject jsonObject1 =  jsonArray.getJSONObject(i);
                model.setId(jsonObject1.getInt("id"));
                model.setCountry_code(jsonObject1.getString("country_code"));
                model.setLanguage(jsonObject1.getString("language"));
                model.setLanguage_code(jsonObject1.getString("language_code"));
                model.setFlag(jsonObject1.getString("flag"));
                languages.add(model);
                LANGUAGE_CODES.add(jsonObject1.getString("language_code"));
                // languages.get(i) is valid because exactly one model was added in this iteration.
                // A language_code of "es" with a country_code of "ES" gives the locale "es-ES".
                locale_list.add(languages.get(i).getLanguage_code()+"-"+languages.get(i).getCountry_code());
          }
        }catch (JSONException e){
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return languages;
    }


    public static String readJSONFromAsset(Context context) {
        String json;
        try {
            InputStream inputStream = context.getAssets().open("languages.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be opened or read.
            return null;
        }
        return json;
    }

}
