package app.callbacks;

import android.content.Context;

import java.util.ArrayList;

/**
 * The news request whose answer ResponseHandler kind 28 reads: the items go to {@link #newsList}
 * and, joined, to {@link #newsBuilder}, which the callback (a BankListCallback) is given.
 */
public final class NewsRequest {
    public static String rawNewsResponse;
    public static String newsStatusCode;
    public static String newsText;
    /**
     * Static, so every NewsRequest shares one list.
     */
    public static ArrayList newsList = new ArrayList();

    public Context context;
    public Object callback;
    public Object stmsgValue;
    /**
     * Unlike the static fields, each request gets its own builder.
     */
    public Object newsBuilder = new StringBuilder();
}
