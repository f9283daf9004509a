package common;

import java.util.ArrayList;

/** The news of the home pages: the items of the last news answer and their joined text. */
public final class AppState {
    /**
     * Both start empty, not null, so a home page can read them before any news has arrived.
     */
    public static ArrayList<String> newsItems = new ArrayList<>();
    public static String newsText = "";
    /** Set until a home page has asked for the news once. */
    public static boolean loadNews = true;

    private AppState() {
    }
}
