/*
 * Collects the guide steps for one repair notice and chooses its text, icon and code from the type
 * of the first step through the static lookup tables. mExclusive takes precedence and selects the
 * 999 entries. Failing that, mCode 43 or 47 selects fixed notification or lock-screen resources.
 * Failing both, the first step's type is looked up, with 0 returned for an unknown type or an
 * empty list. mMode 3 makes getIconRes use the "done" icon set, and addNodeWithCode decides how
 * modes combine as steps are added.
 */
package unnamed;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairNoticeInfo {

    public List<GuideStep> mNodes;

    public static final Map<Integer, Integer> TEXT_BY_TYPE;
    public static final Map<Integer, Integer> ICON_BY_DONE_TYPE;
    public static final Map<Integer, Integer> ICON_BY_TYPE;
    public boolean mLocked;
    public int mCode;
    public int mMode;

    public boolean mExclusive;

    /**
     * Maps a step type to a numeric code. For example, type 32 maps to 6, and type 999 maps to 1.
     */
    public static final Map<Integer, Integer> CODE_BY_TYPE;

    // Key 999 holds the entry used when the notice is exclusive
    static {
        TEXT_BY_TYPE = new HashMap<>();
        TEXT_BY_TYPE.put(1, R.string.repair_call_text);
        TEXT_BY_TYPE.put(3, R.string.repair_keep_text);
        TEXT_BY_TYPE.put(999, R.string.repair_exchange_text);
        TEXT_BY_TYPE.put(31, R.string.repair_ring_text);
        TEXT_BY_TYPE.put(2, R.string.repair_notice_text);
        TEXT_BY_TYPE.put(32, R.string.repair_lock_screen_text);
        TEXT_BY_TYPE.put(100, R.string.repair_start_bg_activity_text);
        TEXT_BY_TYPE.put(10, R.string.repair_allow_notification_text);

        ICON_BY_DONE_TYPE = new HashMap<>();
        ICON_BY_DONE_TYPE.put(1, R.drawable.repair_call_done);
        ICON_BY_DONE_TYPE.put(3, R.drawable.repair_keep_done);
        ICON_BY_DONE_TYPE.put(999, R.drawable.repair_exchange_done);
        ICON_BY_DONE_TYPE.put(31, R.drawable.repair_ring_done);
        ICON_BY_DONE_TYPE.put(2, R.drawable.repair_notice_done);
        ICON_BY_DONE_TYPE.put(32, R.drawable.repair_locking_done);
        ICON_BY_DONE_TYPE.put(100, R.drawable.repair_keep_done);
        ICON_BY_DONE_TYPE.put(10, R.drawable.repair_notice_done);

        ICON_BY_TYPE = new HashMap<>();
        ICON_BY_TYPE.put(1, R.drawable.repair_call);
        ICON_BY_TYPE.put(3, R.drawable.repair_keep);
        ICON_BY_TYPE.put(999, R.drawable.repair_exchange);
        ICON_BY_TYPE.put(31, R.drawable.repair_ring);
        ICON_BY_TYPE.put(2, R.drawable.repair_notice);
        ICON_BY_TYPE.put(32, R.drawable.repair_locking);
        ICON_BY_TYPE.put(100, R.drawable.repair_keep);
        ICON_BY_TYPE.put(10, R.drawable.repair_notice);

        CODE_BY_TYPE = new HashMap<>();
        CODE_BY_TYPE.put(1, 2);
        CODE_BY_TYPE.put(3, 5);
        CODE_BY_TYPE.put(999, 1);
        CODE_BY_TYPE.put(31, 3);
        CODE_BY_TYPE.put(2, 4);
        CODE_BY_TYPE.put(32, 6);
        CODE_BY_TYPE.put(100, 7);
        CODE_BY_TYPE.put(10, 8);
    }

    public RepairNoticeInfo() {
        mNodes = new ArrayList<>();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * The public overload only chooses the table. Mode 3 uses the done icons, and any other mode
     * uses the normal icons.
     */
    public int getIconRes() {
        int res = 0;
        if (mMode == 3) {
            res = getIconRes(ICON_BY_DONE_TYPE);
        } else {
            res = getIconRes(ICON_BY_TYPE);
        }
        return res;
    }

    /**
     * Returns 0 when the first type is unmapped, including when there are no steps, because the
     * type is then 0.
     */
    public int getCodeForType() {

        if (CODE_BY_TYPE.containsKey(getFirstType())) {
            return CODE_BY_TYPE.get(getFirstType());
        } else {
            return 0;
        }
    }

    public GuideStep getFirstNode() {
        if (mNodes.size() > 0) {
            return mNodes.get(0);
        }
        return null;
    }

    public List<GuideStep> getNodes() {
        return mNodes;
    }

    /**
     * Gives 0 when there are no nodes. No map has 0 as a key, so every lookup then falls through
     * to its default.
     */
    public int getFirstType() {
        return getFirstNode() != null ? getFirstNode().getType() : 0;
    }

    /**
     * The checks run in a fixed order: exclusive, then mCode 43, then mCode 47, then the first
     * step's type. So an exclusive notice shows the exchange text even when mCode is 43.
     */
    public int getTextRes() {
        if (mExclusive) {
            return TEXT_BY_TYPE.get(999);
        } else {
            if (mCode == 43) {
                return R.string.repair_read_notification_text;
            }

            if (mCode == 47) {
                return R.string.repair_lock_screen_text;
            }

            if (TEXT_BY_TYPE.containsKey(getFirstType())) {
                return TEXT_BY_TYPE.get(getFirstType());
            } else {
                return 0;
            }
        }
    }


    public boolean isModeThree() {
        return mMode == 3;
    }

    /**
     * The identity comparison with ICON_BY_DONE_TYPE decides which variant to return for the 43
     * and 47 overrides. So this only works when passed one of the two static maps.
     */
    private int getIconRes(Map<Integer, Integer> map) {
        if (mExclusive) {
            return map.get(999);
        } else {
            if (mCode == 43) {
                if (map == ICON_BY_DONE_TYPE) {
                    return R.drawable.repair_notice_done;
                } else {
                    return R.drawable.repair_notice;
                }
            }
            if (mCode == 47) {
                if (map == ICON_BY_DONE_TYPE) {
                    return R.drawable.repair_locking_done;
                } else {
                    return R.drawable.repair_locking;
                }
            }
            if (map.containsKey(getFirstType())) {
                return map.get(getFirstType());
            } else {
                return 0;
            }
        }
    }

    /**
     * mCode is overwritten on every call, even one that is ignored. The first call with a non-zero
     * mode sets mMode. A later mode-3 call is dropped without adding its step, and any other later
     * call forces mMode to 2. Example: calls with modes 1, 3 and 1 leave mMode 2 and two nodes. If
     * the first mode passed is 0, mMode stays 0, so the next call is still treated as the first.
     */
    public void addNodeWithCode(int code, int mode, GuideStep step) {
        mCode = code;

        if (mMode == 0) {
            mMode = mode;
            mNodes.add(step);
        } else {
            if (mode == 3) {
                return;
            } else {
                mMode = 2;
                mNodes.add(step);
            }
        }
    }

    public void addNode(GuideStep node) {
        mNodes.add(node);
    }
}
