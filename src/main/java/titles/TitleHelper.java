package titles;

import androidx.appcompat.app.ActionBar;

import registerReceiver.XmlBuilder;

/** The report screens set their coloured action bar title under this name (see XmlBuilder). */
public final class TitleHelper {
    private TitleHelper() {
    }

    public static void setColoredTitle(String open, String title, String close, ActionBar actionBar) {
        // Same as XmlBuilder.setHtmlTitle: open and close wrap the title as HTML.
        XmlBuilder.setStyledTitle(open, title, close, actionBar);
    }
}
