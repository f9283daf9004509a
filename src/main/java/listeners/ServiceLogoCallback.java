package listeners;

import java.util.ArrayList;

/**
 * The bill screen (NPUtilityDetails) told which extra amounts of a fetched bill the member ticked
 * in its amount list, so it can add them to the bill total.
 */
public interface ServiceLogoCallback {
    /**
     * Gets only the ticked amounts, not the whole amount list.
     */
    void updateTotalAmount(ArrayList<Object> selectedAmounts);
}
