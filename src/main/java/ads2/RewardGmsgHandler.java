/*
 * Turns reward messages into Sink calls. A "grant" action reports a reward item, and "video_start"
 * and "video_complete" report video progress; any other action is ignored.
 */
package ads2;

import android.text.TextUtils;

import app.util2.AppUtils;

import java.util.Map;

public final class RewardGmsgHandler implements EventHandler<Object> {

    public final Sink rewardListener;

    public RewardGmsgHandler(Sink sink) {
        this.rewardListener = sink;
    }

    @Override
    public final void handle(Object unused, Map<String, String> map) {
        RewardItem rewardItem = null;
        String action = map.get("action");
        if ("grant".equals(action)) {
            try {
                // A missing or non-numeric amount throws NumberFormatException; it is logged and
                // the reward stays null.
                int amount = Integer.parseInt(map.get("amount"));
                String type = map.get("type");
                // An empty or missing type also leaves the item null, for example type "" with
                // amount 5.
                if (!TextUtils.isEmpty(type)) {
                    rewardItem = new RewardItem(type, amount);
                }
            } catch (NumberFormatException e) {
                AppUtils.logWarning("Unable to parse reward amount.", e);
            }
            // onReward runs for every grant, even with a null item, so the sink must accept null.
            this.rewardListener.onReward(rewardItem);
        } else if ("video_start".equals(action)) {
            this.rewardListener.onVideoStart();
        } else if ("video_complete".equals(action)) {
            this.rewardListener.onVideoComplete();
        }
    }
}
