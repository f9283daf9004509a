package state;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import java.util.ArrayList;

/**
 * Screen state shared between screens: the member's levels, the labels of the service codes, the
 * shared progress and alert dialogs, and the lists and choices of the DTH activation and money
 * transfer screens.
 */
public final class AmountState {
    /**
     * The member's type (MEMBERTYPE) and the retailer level (RTLEVEL) as numbers: a member whose
     * type is at least the retailer level is a retailer; below it, a distributor who has members.
     */
    public static int currentLevel;
    /**
     * With type 3 and level 2 the member is a retailer; with type 1 and level 2, a distributor.
     */
    public static int requiredLevel;

    /** Service type of the money transfer (SPTP) that DMRCMNHome is started with. */
    public static String serviceType = "";

    /**
     * Strings start empty rather than null, so screens can compare them before any is set.
     */
    public static String themeName = "";
    public static Object themeData;
    /** Home service grid items. */
    public static ArrayList menuItems;
    /** Status filter code ("1" to "5") of the report screens. */
    public static String statusFilter = "";

    /**
     * There is one shared dialog of each kind; assigning a new one drops the reference to the old,
     * so dismiss it first.
     */
    public static ProgressDialog progressDialog;
    public static AlertDialog alertDialog;

    // DTH activation: the operator, the lists of its spinners and the chosen entries.
    public static String operatorId = "";
    /**
     * The lists are null until a screen fills them, so check before reading.
     */
    public static ArrayList bclItems;
    public static ArrayList categoryItems;
    public static ArrayList areaItems;
    public static ArrayList typeOptions;
    public static ArrayList amounts;
    public static String serviceId = "";
    public static String townId = "";
    public static String typeId = "";
    public static String packId = "";
    public static String typeSelection = "";
    public static String tenure = "";
    public static String hardwareCharge = "";
    public static String planId = "";
    public static String packageName = "";
    public static String amount = "";
    public static String channelPack = "";
    public static String connectionType = "";
    /**
     * The chosen entries are null until a choice is made.
     */
    public static Object selectedService;
    public static Object selectedType;
    public static Object selectedTown;
    public static Object selectedPack;

    // Labels of the service codes (label + code), filled from the resources by BasePage.
    public static String label201;
    public static String label202;
    public static String label203;
    public static String label204;
    public static String label205;
    public static String label206;
    public static String label207;
    public static String label208;
    public static String label209;
    public static String label210;
    public static String label211;
    public static String label212;
    public static String label213;
    public static String label214;
    public static String label215;
    public static String label217;
    public static String label401;
    public static String label402;
    public static String label403;
    public static String label404;
    public static String label411;
    public static String label412;
    public static String label413;
    public static String label414;
    public static String label415;
    public static String label418;
    public static String label419;
    public static String label420;
    public static String label421;
    public static String label424;
    public static String label435;
    public static String label466;

    /**
     * There are no instances; all state is static and lives as long as the process.
     */
    private AmountState() {
    }
}
