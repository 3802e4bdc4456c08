package com.pelnerex.girls_number.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture of a view and saves bitmaps into the public Pictures folder.
 */
public class ScreenShott {
    private static ScreenShott instance;

    public static ScreenShott getInstance() {
        if (instance == null) {
            instance = new ScreenShott();
        }
        return instance;
    }

    /**
     * A bitmap of what the view draws, at the view's size.
     */
    public Bitmap takeScreenShotOfView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as name.jpg into the public Pictures folder, creating the folder, and tells
     * the media scanner so the gallery lists it.
     */
    public File saveScreenshotToPicturesFolder(Context context, Bitmap bitmap, String name) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }
}
