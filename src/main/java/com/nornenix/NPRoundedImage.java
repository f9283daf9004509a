/*
 * Image view that draws its drawable cropped to a circle. onDraw copies the bitmap and scales it
 * to a square as wide as the view. It then paints an opaque circle on a transparent bitmap and
 * draws the image over that with SRC_IN, so only the pixels inside the circle reach the view's
 * canvas.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;

public final class NPRoundedImage extends AppCompatImageView {

    public NPRoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new LinkedHashMap<>();
        Intrinsics.checkNotNull(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            // Nothing is drawn until the view has a non-zero size, and super.onDraw is never
            // called.
            if ((this.getWidth() != 0) && (this.getHeight() != 0)) {
                // The drawable is cast to BitmapDrawable, so any other drawable type makes this
                // throw ClassCastException.
                Bitmap source = ((BitmapDrawable) drawable).getBitmap();
                // A mutable ARGB_8888 copy is made on every draw, and the source bitmap is left
                // unchanged.
                Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
                int size = this.getWidth();
                this.getHeight();
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                // The square's side is the view width: in a 120-wide view, a 300x200 bitmap
                // becomes 120x120.
                if (bitmap.getWidth() != size || bitmap.getHeight() != size) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(\n    …  false\n                )");
                }

                Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(output, "createBitmap(\n          …g.ARGB_8888\n            )");
                Canvas outputCanvas = new Canvas(output);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                // Clears the output to fully transparent so the corners outside the circle stay
                // see-through.
                outputCanvas.drawARGB(0, 0, 0, 0);
                paint.setColor(Color.parseColor("#BAB399"));
                // Draw a circle and keep only the bitmap pixels inside it
                outputCanvas.drawCircle(bitmap.getWidth() / 2 + 0.7F, bitmap.getHeight() / 2 + 0.7F, bitmap.getWidth() / 2 + 0.1F, paint);
                // SRC_IN keeps each bitmap pixel only where the circle already has alpha, and the
                // bitmap's own colours replace the paint colour.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                outputCanvas.drawBitmap(bitmap, rect, rect, paint);
                canvas.drawBitmap(output, 0.0F, 0.0F, null);
            }
        }

    }
}
