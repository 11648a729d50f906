/*
 * Reads one of three encrypted asset files and returns its decrypted text. getData, getFData and
 * getOData each pick an asset name and build a key by joining a Constant prefix with a string
 * resource, then pass both to readSttContent, which reads the whole asset and calls decrypt.
 * decrypt uses AES in CBC mode with PKCS5 padding. Every failure path ends in an empty string: a
 * key of the wrong length gives no message, while read and decryption errors also show a toast and
 * write a log line.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {

    public static String getData(Context context) {
        String fileName = "provider";
        return readSttContent(context, fileName,Constant.subjectD+context.getResources().getString(R.string.image));
    }

    /**
     * The .txt suffix is appended here, so getData opens provider.txt from assets.
     */
    private static String readSttContent(Context context, String fileName,String key) {

        try {
            // Open the file from the assets folder
            InputStream inputStream = context.getAssets().open(fileName + ".txt");

            // Read the entire file into a byte array
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // Decrypt the file content
            return decrypt(key, buffer);
        } catch (IOException e) {
            // Reached when the asset is missing or cannot be read.
            Toast.makeText(context, "File read Failed: " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", "File read failed: " + e.toString());
        } catch (Exception e) {
            // Catches everything else, including GeneralSecurityException from decrypt when the
            // key or the padding does not match the data.
            Toast.makeText(context, "File  " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", e.toString());
        }

        return "";
    }

    public static String getFData(Context context) {
        String fileName = "data";
        return readSttContent(context, fileName,Constant.subjectL+context.getResources().getString(R.string.share));
    }

    public static String getOData(Context context) {
        String fileName = "oprovider";
        return readSttContent(context, fileName,Constant.subjectO+context.getResources().getString(R.string.about1));
    }


    private static String decrypt(String key, byte[] encryptedData)
            throws GeneralSecurityException {
        // The key is encoded as US-ASCII, so it needs 16 ASCII characters to reach the 16-byte
        // AES-128 length. A 10-character prefix plus a 6-character resource works, while 15 or 17
        // characters return empty text without any toast.
        byte[] keyBytes = key.getBytes(Charset.forName("US-ASCII"));
        if (keyBytes.length != 16) {
            // AES-128 key length
            return "";
        }
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(new byte[16]);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        byte[] decryptedData = cipher.doFinal(encryptedData);
        // The plaintext is decoded as US-ASCII as well.
        return new String(decryptedData, Charset.forName("US-ASCII"));
    }

    private static void addImageToGallery(String filePath, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

}
