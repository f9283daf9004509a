/*
 * JSON response callback that forwards every reply, with the stored NPUtilityCategory, to
 * handleServiceTypeResponse. Mode 0 and all other modes take the same path, so the mode only tells
 * instances apart.
 */
package app.callbacks3;

import com.nornenix.NPUtilityCategory;

import org.json.JSONObject;

import listeners.JsonResponseListener;

public final class UtilityCategoryResponseListener implements JsonResponseListener {

    public final int mode;
    public final NPUtilityCategory category;

    public UtilityCategoryResponseListener(NPUtilityCategory category, int mode) {
        this.mode = mode;
        this.category = category;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        switch (this.mode) {
            case 0 -> {
                NPUtilityCategory.handleServiceTypeResponse(this.category, jSONObject);
                return;
            }
            default -> {
                NPUtilityCategory.handleServiceTypeResponse(this.category, jSONObject);
                return;
            }
        }
    }
}
