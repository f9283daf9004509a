/*
 * Comparator over Point objects that looks up each point's colour in a row-major pixel array and
 * ranks the points by the integer mean of red, green and blue.
 */
package app.callbacks3;

import android.graphics.Color;
import android.graphics.Point;

import java.util.Comparator;

import app.util.AppConfig;

// Orders points by the brightness of their pixel, brightest first.
public final class BrightnessComparator implements Comparator {
    public final int[] pixels;
    public final int width;

    public BrightnessComparator(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final int compare(Object first, Object second) {
        Point secondPoint = (Point) second;
        int width = this.width;
        // Row-major index: point (x=3, y=2) in a 10-wide image reads pixels[23]; a point outside
        // the array throws ArrayIndexOutOfBoundsException.
        int secondPixel = this.pixels[secondPoint.y * width + secondPoint.x];
        int secondRed = Color.red(secondPixel);
        int secondRedGreen = Color.green(secondPixel) + secondRed;
        // Integer division truncates: red 255, green 0 and blue 1 give 256/3 = 85.
        Integer secondBrightness = (Color.blue(secondPixel) + secondRedGreen) / 3;
        Point firstPoint = (Point) first;
        int firstPixel = this.pixels[firstPoint.y * width + firstPoint.x];
        int firstRed = Color.red(firstPixel);
        int firstRedGreen = Color.green(firstPixel) + firstRed;
        // The second point's brightness is passed first; with an ascending comparison, this
        // reversal is what puts brighter points ahead.
        return AppConfig.compareNullable(secondBrightness, (Color.blue(firstPixel) + firstRedGreen) / 3);
    }
}
