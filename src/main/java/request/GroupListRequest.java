package request;

import android.content.Context;

import java.util.ArrayList;

/**
 * The member group list request whose answer ResponseHandler kind 23 reads: the groups go to
 * {@link #groupList}, are stored in GroupListInfo and handed to the listener.
 */
public final class GroupListRequest {
    /**
     * Static, so it holds the latest reply across requests.
     */
    public static String rawGroupResponse;
    /** The reply keys of a group's id and name, and the name last read. */
    public static String idKey = "GROUPID";
    public static String nameKey = "GROUPNAME";
    public static String groupName;

    public Context context;
    public Object listener;
    public Object databaseHelper;
    public Object responseRoot;
    public Object mrResponse;
    public Object stmsgValue;
    /**
     * Starts as an empty list, so a reply with no groups leaves it empty rather than null.
     */
    public Object groupList = new ArrayList();
}
