/*
 * Turns the user's level, theme and member rights into the menu list. initIconMaps fills six
 * static maps from page key to title and icon id: one for the partial set, one for the alt set,
 * and one per theme for the full set. buildMenu then chooses a set by comparing
 * AmountState.currentLevel with AmountState.requiredLevel, keeps keys listed in
 * AppConfig.memberRights, and rebuilds AmountState.menuItems. Both methods load titles through the
 * static appContext, which only the constructor sets, so an instance must exist first.
 * initIconMaps must run before buildMenu, or the lookups hit null maps.
 */
package app.billing;

import android.content.Context;

import com.norvalia.BasePage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.util.AppConfig;
import app.model.IconEntry;
import app.model.MenuItem2;
import state.AmountState;

public final class IconLoader extends BasePage {
    /**
     * Set only in the constructor and read by both static methods whenever they load titles.
     */
    public static Context appContext;
    /**
     * titles and iconIds are parallel: slot n holds the n-th key that passed the rights check.
     * Slots after the last match keep null and 0.
     */
    public static String[] titles;
    public static int[] iconIds;

    /**
     * Each map goes from page key to IconEntry. pageIcons and altPageIcons serve the two lower
     * levels; the other four hold the full set, one per theme.
     */
    public static HashMap pageIcons;
    public static HashMap altPageIcons;
    public static HashMap defaultIcons;
    public static HashMap redIcons;
    public static HashMap blueIcons;
    public static HashMap yellowIcons;

    /**
     * Each last*Item field ends up holding the final IconEntry that its loop in initIconMaps
     * created.
     */
    public static IconEntry lastPageItem;

    public static IconEntry lastAltPageItem;

    public static IconEntry lastDefaultItem;

    public static IconEntry lastRedItem;

    public static IconEntry lastBlueItem;

    public static IconEntry lastYellowItem;

    public IconLoader(Context context) {
        appContext = context;
    }

    /**
     * The match is linear, exact and case-sensitive against a list view of the array.
     */
    public static boolean listContains(String element, String[] array) {
        return Arrays.asList(array).contains(element);
    }

    // Fills the menu entries for the current level; the full menu uses the selected theme's icons.
    public static void buildMenu() {
        // "Theme Blue" maps to 0, "Theme Yellow" to 1 and "Theme Red" to 2; any other name leaves
        // pos at -1, which falls to defaultIcons. A null themeName would throw in the string
        // switch.
        String mode = AmountState.themeName;
        int pos = -1;

        // The names are swapped: maxLevel holds AmountState.currentLevel and userLevel holds
        // AmountState.requiredLevel.
        int maxLevel = AmountState.currentLevel;
        int userLevel = AmountState.requiredLevel;
        // currentLevel >= requiredLevel gives the full menu. Exactly two below (e.g. 3 against 5)
        // gives the partial set, and exactly one below gives the alt set. Any larger gap leaves
        // titles and iconIds as an earlier call set them.
        if (maxLevel >= userLevel) {
            BasePage.loadFullTitles(appContext);
            // There are 28 slots, enough for all 28 full keys; matches are packed from slot 0.
            titles = new String[28];
            iconIds = new int[28];
            switch (mode) {
                case "Theme Yellow":
                    pos = 1;
                    break;
                case "Theme Red":
                    pos = 2;
                    break;
                case "Theme Blue":
                    pos = 0;
                    break;
            }

            int numIcons;
            IconEntry icon;
            switch (pos) {
                case 0:
                    numIcons = 0;

                    // maxLevel is reused as the key index; its level value is no longer needed
                    // after the comparison above.
                    for(maxLevel = 0; maxLevel < 28; ++maxLevel) {
                        // If keys 0 and 5 are the only ones in memberRights, they fill slots 0 and
                        // 1. Every matched key must be in the theme map, or icon is null and
                        // reading its title throws.
                        if (listContains(BasePage.fullKeys()[maxLevel], AppConfig.memberRights)) {
                            icon = (IconEntry)IconLoader.blueIcons.get(BasePage.fullKeys()[maxLevel]);
                            titles[numIcons] = icon.title;
                            iconIds[numIcons] = icon.iconId;
                            ++numIcons;
                        }
                    }
                    break;
                case 1:
                    numIcons = 0;

                    for(maxLevel = 0; maxLevel < 28; ++maxLevel) {
                        if (listContains(BasePage.fullKeys()[maxLevel], AppConfig.memberRights)) {
                            icon = (IconEntry)IconLoader.yellowIcons.get(BasePage.fullKeys()[maxLevel]);
                            titles[numIcons] = icon.title;
                            iconIds[numIcons] = icon.iconId;
                            ++numIcons;
                        }
                    }
                    break;
                case 2:
                    numIcons = 0;

                    for(maxLevel = 0; maxLevel < 28; ++maxLevel) {
                        if (listContains(BasePage.fullKeys()[maxLevel], AppConfig.memberRights)) {
                            icon = (IconEntry)IconLoader.redIcons.get(BasePage.fullKeys()[maxLevel]);
                            titles[numIcons] = icon.title;
                            iconIds[numIcons] = icon.iconId;
                            ++numIcons;
                        }
                    }
                    break;
                default:
                    numIcons = 0;

                    for(maxLevel = 0; maxLevel < 28; ++maxLevel) {
                        if (listContains(BasePage.fullKeys()[maxLevel], AppConfig.memberRights)) {
                            icon = (IconEntry)IconLoader.defaultIcons.get(BasePage.fullKeys()[maxLevel]);
                            titles[numIcons] = icon.title;
                            iconIds[numIcons] = icon.iconId;
                            ++numIcons;
                        }
                    }
            }
        } else {
            int i;
            int matchIndex;
            IconEntry icon;
            // The partial and alt sets have 16 keys each, with their own key lists and maps.
            if (maxLevel == userLevel - 2) {
                BasePage.loadPartialTitles(appContext);
                titles = new String[16];
                iconIds = new int[16];
                matchIndex = 0;

                for(i = 0; i < 16; ++i) {
                    if (listContains(BasePage.partialKeys()[i], AppConfig.memberRights)) {
                        icon = (IconEntry)pageIcons.get(BasePage.partialKeys()[i]);
                        titles[matchIndex] = icon.title;
                        iconIds[matchIndex] = icon.iconId;
                        ++matchIndex;
                    }
                }
            } else if (maxLevel == userLevel - 1) {
                BasePage.loadAltTitles(appContext);
                titles = new String[16];
                iconIds = new int[16];
                matchIndex = 0;

                for(i = 0; i < 16; ++i) {
                    if (listContains(BasePage.altKeys()[i], AppConfig.memberRights)) {
                        icon = (IconEntry)altPageIcons.get(BasePage.altKeys()[i]);
                        titles[matchIndex] = icon.title;
                        iconIds[matchIndex] = icon.iconId;
                        ++matchIndex;
                    }
                }
            }
        }

        // pos is reused to hold the slot count, and menuItems is replaced with a new list on every
        // call.
        pos = IconLoader.titles.length;
        AmountState.menuItems = new ArrayList();

        // Only entries with both a title and an icon become menu items.
        for(int idx = 0; idx < pos; ++idx) {
            String title = IconLoader.titles[idx];
            // Slots past the last match still hold the array defaults, null and 0, so they drop
            // out here.
            if (title != null) {
                int iconId = IconLoader.iconIds[idx];
                if (iconId != 0) {
                    MenuItem2 mi = new MenuItem2();
                    mi.title = title;
                    mi.iconResId = iconId;
                    AmountState.menuItems.add(mi);
                }
            }
        }

    }

    // Builds the title/icon maps for every menu level and theme, keyed by page key.
    public static void initIconMaps() {
        // Partial titles, partialKeys() and shortIcons() are paired by index 0 to 15.
        pageIcons = new HashMap();
        String[] partialTitles = BasePage.loadPartialTitles(appContext);

        IconEntry icon;
        int i;
        for(i = 0; i < 16; ++i) {
            icon = new IconEntry();
            IconLoader.lastPageItem = icon;
            icon.title = partialTitles[i];
            icon.iconId = BasePage.shortIcons()[i];
            pageIcons.put(BasePage.partialKeys()[i], icon);
        }

        altPageIcons = new HashMap();
        // The alt set reuses the same shortIcons() ids, so both lower levels show the same icon in
        // the same slot.
        String[] altTitles = BasePage.loadAltTitles(appContext);

        for(i = 0; i < 16; ++i) {
            icon = new IconEntry();
            IconLoader.lastAltPageItem = icon;
            icon.title = altTitles[i];
            icon.iconId = BasePage.shortIcons()[i];
            altPageIcons.put(BasePage.altKeys()[i], icon);
        }

        defaultIcons = new HashMap();
        // fullTitles needs at least 28 entries: the theme loops read 0 to 26 and the last pass
        // reads 27.
        String[] fullTitles = BasePage.loadFullTitles(appContext);

        // Only the first 27 full keys are filled here; the 28th is added after all four theme
        // loops.
        for(i = 0; i < 27; ++i) {
            icon = new IconEntry();
            IconLoader.lastDefaultItem = icon;
            icon.title = fullTitles[i];
            // The id array is rebuilt on every pass and indexed by i, so its position i pairs with
            // fullKeys()[i]. Positions 16 and 17 hold the same id, so two keys share an icon.
            icon.iconId = new int[]{2131231624, 2131230934, 2131231607, 2131231590, 2131230841, 2131230936, 2131231761,
                    2131230905, 2131230906, 2131231744, 2131231772, 2131230840, 2131231735, 2131231767, 2131231510,
                    2131230842, 2131230868, 2131230868, 2131230953, 2131230945, 2131231479, 2131231512, 2131230938,
                    2131231667, 2131231640, 2131231758, 2131231007}[i];
            defaultIcons.put(BasePage.fullKeys()[i], icon);
        }

        redIcons = new HashMap();

        for(i = 0; i < 27; ++i) {
            icon = new IconEntry();
            IconLoader.lastRedItem = icon;
            icon.title = fullTitles[i];
            icon.iconId = new int[]{2131231692, 2131231686, 2131231691, 2131231590, 2131230841, 2131231686, 2131231690,
                    2131231684, 2131231685, 2131231697, 2131231683, 2131230840, 2131231696, 2131231693, 2131231689,
                    2131230842, 2131231682, 2131231682, 2131231688, 2131231687, 2131231479, 2131231512, 2131230938,
                    2131231695, 2131231694, 2131231758, 2131231007}[i];
            redIcons.put(BasePage.fullKeys()[i], icon);
        }

        blueIcons = new HashMap();

        for(i = 0; i < 27; ++i) {
            icon = new IconEntry();
            IconLoader.lastBlueItem = icon;
            icon.title = fullTitles[i];
            icon.iconId = new int[]{2131231708, 2131231702, 2131231707, 2131231590, 2131230841, 2131231702, 2131231706,
                    2131231700, 2131231701, 2131231713, 2131231699, 2131230840, 2131231712, 2131231709, 2131231705,
                    2131230842, 2131231698, 2131231698, 2131231704, 2131231703, 2131231479, 2131231512, 2131230938,
                    2131231711, 2131231710, 2131231758, 2131231007}[i];
            blueIcons.put(BasePage.fullKeys()[i], icon);
        }

        yellowIcons = new HashMap();

        for(i = 0; i < 27; ++i) {
            icon = new IconEntry();
            IconLoader.lastYellowItem = icon;
            icon.title = fullTitles[i];
            icon.iconId = new int[]{2131231724, 2131231718, 2131231723, 2131231590, 2131230841, 2131231718, 2131231722,
                    2131231716, 2131231717, 2131231729, 2131231715, 2131230840, 2131231728, 2131231725, 2131231721,
                    2131230842, 2131231714, 2131231714, 2131231720, 2131231719, 2131231479, 2131231512, 2131230938,
                    2131231727, 2131231726, 2131231758, 2131231007}[i];
            yellowIcons.put(BasePage.fullKeys()[i], icon);
        }

        // The 28th code (439, the UPI Collection tile of PaytmUPI) has the UPI QR tile's icon in every theme.
        for (HashMap map : new HashMap[]{defaultIcons, redIcons, blueIcons, yellowIcons}) {
            // The 28th key gets the same title and one fixed icon id in all four theme maps, so
            // buildMenu's 28-key loops find an entry for it in every theme.
            icon = new IconEntry();
            icon.title = fullTitles[27];
            icon.iconId = 2131230840;
            map.put(BasePage.fullKeys()[27], icon);
        }

    }
}
