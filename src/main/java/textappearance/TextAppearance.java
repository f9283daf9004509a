/*
 * Reads text appearance attributes from a style and applies them to a TextPaint. The style's font
 * resource is loaded either at once or asynchronously. The constructor pulls size, colors, style,
 * font and shadow values. getFont and fetchFontAsync fill the shared typeface field and set
 * fontLoaded, so later calls reuse the result. resolveTypeface supplies a fallback whenever no
 * font was found. When the font is not ready, applyToPaint gives the paint the fallback first and
 * updates it later through PaintFontCallback.
 */
package textappearance;

import fontresources.EnrollCallback;
import fontresources.FontRequestCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.y1_2;

public final class TextAppearance {
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final int textStyle;
    public final ColorStateList shadowColor;
    public float textSize;
    public final String fontFamily;
    public final int fontResourceId;
    public Typeface typeface;
    public final int typefaceIndex;
    /**
     * Set once a font load has finished, whether it succeeded or failed, so getFont then returns
     * typeface without trying again.
     */
    public boolean fontLoaded = false;
    public final boolean hasLetterSpacing;

    public TextAppearance(Context context, int i) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, styleable.StyleableAttrs.TEXT_APPEARANCE);
        this.textSize = typedArrayObtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = app.util.AppConfig.getColorStateListCompat(context, typedArrayObtainStyledAttributes, 3);
        app.util.AppConfig.getColorStateListCompat(context, typedArrayObtainStyledAttributes, 4);
        app.util.AppConfig.getColorStateListCompat(context, typedArrayObtainStyledAttributes, 5);
        this.textStyle = typedArrayObtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans serif.
        this.typefaceIndex = typedArrayObtainStyledAttributes.getInt(1, 1);
        // The font attribute at index 12 wins over the one at index 10
        int resourceId = typedArrayObtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResourceId = typedArrayObtainStyledAttributes.getResourceId(resourceId, 0);
        this.fontFamily = typedArrayObtainStyledAttributes.getString(resourceId);
        typedArrayObtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = app.util.AppConfig.getColorStateListCompat(context, typedArrayObtainStyledAttributes, 6);
        this.shadowDx = typedArrayObtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = typedArrayObtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = typedArrayObtainStyledAttributes.getFloat(9, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
        // Letter spacing comes from a separate attribute set. hasLetterSpacing records whether the
        // style set it at all, so an unset value leaves the paint's spacing alone.
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(i, styleable.StyleableAttrs.LETTER_SPACING);
        this.hasLetterSpacing = typedArrayObtainStyledAttributes2.hasValue(0);
        this.letterSpacing = typedArrayObtainStyledAttributes2.getFloat(0, 0.0f);
        typedArrayObtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is still null. It tries fontFamily first, then typefaceIndex: 2
     * is serif, 3 monospace, 1 sans serif and anything else the default. The result is created
     * with textStyle, so index 2 with textStyle 1 gives a bold serif face.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int i = this.textStyle;
        if (typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, i);
            }
        }
        if (this.typeface == null) {
            int i2 = this.typefaceIndex;
            this.typeface = (i2 == 1 ? Typeface.SANS_SERIF : i2 == 2 ? Typeface.SERIF : i2 != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE);
            this.typeface = Typeface.create(this.typeface, i);
        }
    }

    public final Typeface getFont(Context context) {
        // Cached result: once loaded, the resource is not read again.
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                int i = this.fontResourceId;
                Typeface loaded = EnrollCallback.getFont(context, i);
                this.typeface = loaded;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e2) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e2);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFontAsync(Context context, y1_2 callback) {
        // A font that can be obtained synchronously goes through getFont, which marks it loaded.
        // Otherwise the fallback is set first, so there is a typeface while the request runs.
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            resolveTypeface();
        }
        int i = this.fontResourceId;
        // With no font resource there is nothing to fetch, so the current typeface counts as
        // final.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // Delivered at once with true when no asynchronous load is needed.
            callback.J(this.typeface, true);
            return;
        }
        try {
            FontRequestCallback fontCallback = new TextAppearanceFontCallback(this, callback);
            ThreadLocal threadLocal = EnrollCallback.threadLocalValue;
            if (context.isRestricted()) {
                // A restricted context fails the request with -4 instead of loading.
                fontCallback.postFailure(-4);
            } else {
                EnrollCallback.loadFont(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            callback.I(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.I(-3);
        }
    }

    /**
     * Asks the loader synchronously with no callback, and a non-null result means the font can be
     * used now. A zero id or a restricted context returns false.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typefaceB = null;
        int i = this.fontResourceId;
        if (i != 0) {
            ThreadLocal threadLocal = EnrollCallback.threadLocalValue;
            if (!context.isRestricted()) {
                typefaceB = EnrollCallback.loadFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typefaceB != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, y1_2 callback) {
        applyFontToPaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Picks the color for the paint's current drawableState, falling back to the list's
        // default color.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        // Without a shadow color list, the shadow color is 0.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * When the font is ready, it is applied directly and the callback is never used. The callback
     * only reaches the asynchronous path.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, y1_2 callback) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        // The paint gets the fallback now, and PaintFontCallback applies the fetched typeface
        // again when it arrives.
        fetchFontAsync(context, new PaintFontCallback(this, context, textPaint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null typeface returned by A1_2.u for the current configuration replaces the given
        // one.
        Typeface typefaceU = A1_2.u(context.getResources().getConfiguration(), typeface);
        if (typefaceU != null) {
            typeface = typefaceU;
        }
        textPaint.setTypeface(typeface);
        // Only style bits that textStyle asks for but the typeface lacks are faked. Example:
        // textStyle 3 with a bold typeface (style 1) gives ~1 & 3 = 2, so there is no fake bold
        // but a -0.25 skew stands in for italic.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
