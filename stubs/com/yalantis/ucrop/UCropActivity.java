// Stands in for the uCrop library's UCropActivity: shows the source and writes it, scaled to fit the max size, to the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private Uri destination;
    private int maxWidth, maxHeight;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, Integer.MAX_VALUE);
        maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, Integer.MAX_VALUE);
        // Here and in crop, a failure finishes with no result set, so the caller sees
        // RESULT_CANCELED. The library reports failures as UCrop.RESULT_ERROR with an error extra.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finish();
            return;
        }

        // Only the title and toolbar colour options are read. Free-style crop and the status bar
        // and widget colours are ignored, and the library's crop frame and rotate controls are
        // absent.
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(UCrop.Options.EXTRA_TOOLBAR_TITLE));
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_COLOR, Color.BLACK));
        title.setPadding(32, 32, 32, 32);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    // Writes the source, scaled down (never up) to fit the max size, as JPEG to the destination,
    // returns it with RESULT_OK and finishes; on a write error finishes with RESULT_CANCELED.
    public void crop() {
        try {
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                    (float) maxHeight / bitmap.getHeight()));
            Bitmap result = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            try (OutputStream out = "file".equals(destination.getScheme())
                    ? new FileOutputStream(destination.getPath())
                    : getContentResolver().openOutputStream(destination)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the output URI comes back. The library's result also carries the aspect ratio,
            // size and offsets of the crop.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
