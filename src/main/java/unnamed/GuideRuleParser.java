/*
 * Turns a JSON guide-rule document into a GuideRule tree. parse() builds a JSONObject and hands it
 * to parseRule, which reads the version and maps each entry of the "permission" array through
 * parseStep. A step may hold an intent, read by parseIntent, and an "action" array whose entries
 * go through parseActionNode, which passes its nested objects to the scroll, check, identify,
 * locate, operation and click node parsers. A field is read only when its key is present, so
 * absent keys leave the model objects at their own defaults. Intent extras, intent data and locate
 * texts that contain "$" are rewritten by resolveVariables from RemoteConfig's variable map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideRuleParser {

    /**
     * These are the JSON field names the parse methods look up. Several constants hold the same
     * string: DESCRIBE_KEY and DESCRIBE_ALT_KEY are both "describe", FIND_TEXTS_KEY and
     * FIND_TEXTS_ALT_KEY are both "find_texts", and CLASS_NAME_KEY, CLASS_NAME_ALT_KEY and
     * CLASS_NAME_TARGET_KEY are all "class_name". Either constant of such a pair therefore reads
     * the same field.
     */
    public static final String GUIDE_TEXT_KEY = "guide_text";
    public static final String DESCRIBE_KEY = "describe";
    public static final String PACKAGE_KEY = "package";

    public static final String ACTIVITY_KEY = "activity";


    public static final String ACTION_KEY = "action";
    public static final String EXTRA_KEY = "extra";
    public static final String DATA_KEY = "data";
    public static final String NEW_EXTRA_KEY = "new_extra";
    public static final String NEW_DATA_KEY = "new_data";
    public static final String ID_KEY = "id";
    public static final String DESCRIBE_ALT_KEY = "describe";
    public static final String NOT_NEED_PERFORM_BACK_KEY = "not_need_perform_back";
    public static final String NEED_WAIT_WINDOW_KEY = "need_wait_window";
    public static final String NEED_WAIT_TIME_KEY = "need_wait_time";
    public static final String IDENTIFY_NODE_KEY = "identify_node";
    public static final String FIND_TEXTS_KEY = "find_texts";

    public static final String ALLOW_SKIP_KEY = "allow_skip";
    public static final String LOCATE_NODE_KEY = "locate_node";
    public static final String FIND_TEXTS_ALT_KEY = "find_texts";
    /**
     * A string containing this character is passed to resolveVariables. It is also the separator
     * that resolveVariables splits on.
     */
    public static final String VARIABLE_PREFIX = "$";
    public static final String SCROLL_NODE_KEY = "scroll_node";
    public static final String CLASS_NAME_KEY = "class_name";
    public static final String CHECK_NODE_KEY = "check_node";


    public static final String CLASS_NAME_ALT_KEY = "class_name";
    public static final String CORRECT_STATUS_KEY = "correct_status";

    public static final String PARENT_DEEP_KEY = "parent_deep";
    public static final String CORRECT_TEXT_KEY = "correct_text";

    public static final String CHILD_INDEX_KEY = "child_index";
    public static final String CHECK_NODE_ID_NAME_KEY = "check_node_id_name";
    public static final String OPERATION_NODE_KEY = "operation_node";
    public static final String BEHAVIOR_KEY = "behavior";
    public static final String CLICK_NODE_KEY = "click_node";
    public static final String CLASS_NAME_TARGET_KEY = "class_name";
    public static final String VERSION_KEY = "version";
    public static final String PERMISSION_KEY = "permission";

    public static final String TITLE_KEY = "title";
    public static final String INTENT_KEY = "intent";
    public static final String ACTION_ALT_KEY = "action";
    public static final String TYPE_KEY = "type";
    public static final String PRIORITY_KEY = "priority";
    public static final String CHECKABLE_KEY = "checkable";
    public static final String GUIDE_ANIMATION_TYPE_KEY = "guide_animation_type";


    /**
     * Reads only "class_name", using optString, so a value of the wrong type yields a string
     * instead of throwing. An empty object gives a ClickNode with no class name set.
     */
    private ClickNode parseClickNode(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ClickNode clickNode = new ClickNode();
        if (json.has(CLASS_NAME_KEY)) {
            clickNode.setClassName(json.optString(CLASS_NAME_KEY));
        }
        return clickNode;
    }

    /**
     * "allow_skip" is read with getBoolean, so a value that is not a boolean throws. That
     * JSONException reaches parse() and discards the whole rule. The "find_texts" entries are
     * copied in order, and no variable substitution is done here, unlike parseLocateNode.
     */
    private IdentifyNode parseIdentifyNode(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        IdentifyNode node = new IdentifyNode();
        if (json.has(ALLOW_SKIP_KEY)) {
            node.setAllowSkip(json.getBoolean(ALLOW_SKIP_KEY));
        }
        if (json.has(FIND_TEXTS_KEY)) {
            JSONArray array = json.getJSONArray(FIND_TEXTS_KEY);
            if (array != null) {
                List<String> texts = new ArrayList<>();
                for (int i = 0; i < array.length(); ++i) {
                    texts.add(array.getString(i));
                }
                node.setFindTexts(texts);
            }
        }
        return node;
    }

    /**
     * Copies action, activity, describe and package as given. Only new_extra and new_data go
     * through resolveVariables, and only when they contain "$". For example, "uid=$userId" with
     * userId mapped to "7" becomes "uid=7".
     */
    private IntentInfo parseIntent(JSONObject parameter) throws JSONException {
        if (parameter == null) {
            return null;
        }
        IntentInfo intentInfo = new IntentInfo();
        if (parameter.has(ACTION_KEY)) {
            intentInfo.setAction(parameter.getString(ACTION_KEY));
        }
        if (parameter.has(ACTIVITY_KEY)) {
            intentInfo.setActivity(parameter.getString(ACTIVITY_KEY));
        }
        if (parameter.has(DESCRIBE_KEY)) {
            intentInfo.setDescribe(parameter.getString(DESCRIBE_KEY));
        }
        if (parameter.has(PACKAGE_KEY)) {
            intentInfo.setPackage(parameter.getString(PACKAGE_KEY));
        }
        if (parameter.has(NEW_EXTRA_KEY)) {
            String newExtra = parameter.getString(NEW_EXTRA_KEY);
            if (newExtra.contains(VARIABLE_PREFIX)) {
                newExtra = resolveVariables(newExtra);
            }
            intentInfo.setNewExtra(newExtra);
        }
        if (parameter.has(NEW_DATA_KEY)) {
            String newData = parameter.getString(NEW_DATA_KEY);
            if (newData.contains(VARIABLE_PREFIX)) {
                newData = resolveVariables(newData);
            }
            intentInfo.setNewData(newData);
        }
        return intentInfo;
    }

    /**
     * Returns null if the JSON cannot be parsed.
     */
    public GuideRule parse(String text) {
        GuideRule rule = null;
        // Every JSONException raised by the nested getX calls, such as a wrong type or a
        // non-object array entry, propagates to this catch. A single malformed field therefore
        // makes the whole result null rather than a partial rule.
        try {
            JSONObject json = new JSONObject(text);
            rule = parseRule(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rule;
    }

    /**
     * "version" is read with getInt. Each "permission" entry is parsed in array order, so the
     * steps list keeps the JSON order. An absent "permission" key leaves the rule without a steps
     * list.
     */
    private GuideRule parseRule(JSONObject parameter) throws JSONException {
        if (parameter == null) {
            return null;
        }
        GuideRule rule = new GuideRule();

        if (parameter.has(VERSION_KEY)) {
            rule.setVersion(parameter.getInt(VERSION_KEY));
        }
        if (parameter.has(PERMISSION_KEY)) {
            JSONArray array = parameter.getJSONArray(PERMISSION_KEY);
            if (array != null) {
                List<GuideStep> steps = new ArrayList<>();
                for (int i = 0; i < array.length(); ++i) {
                    GuideStep step = parseStep(array.getJSONObject(i));
                    steps.add(step);
                }
                rule.setPermissions(steps);
            }
        }
        return rule;
    }

    /**
     * Builds the node that describes the expected state of a view. parent_deep and child_index are
     * read as ints, and check_node_id_name is read with optString.
     */
    private CheckNode parseCheckNode(JSONObject param) throws JSONException {
        if (param == null) {
            return null;
        }

        CheckNode checkNode = new CheckNode();
        if (param.has(CLASS_NAME_KEY)) {
            checkNode.setClassName(param.getString(CLASS_NAME_KEY));
        }
        if (param.has(CORRECT_STATUS_KEY)) {
            String status = param.getString(CORRECT_STATUS_KEY);
            // Anything other than "true"/"false" counts as true
            if (!status.equalsIgnoreCase("true") && !status.equalsIgnoreCase("false")) {
                status = "true";
            }
            // After the normalisation above, parseBoolean sees exactly "true" or "false", ignoring
            // case. So "TRUE" gives true and "yes" gives true.
            checkNode.setCorrectStatus(Boolean.parseBoolean(status));
        }

        if (param.has(CORRECT_TEXT_KEY)) {
            checkNode.setCorrectText(param.getString(CORRECT_TEXT_KEY));
        }
        if (param.has(PARENT_DEEP_KEY)) {
            checkNode.setParentDeep(param.getInt(PARENT_DEEP_KEY));
        }
        if (param.has(CHILD_INDEX_KEY)) {
            checkNode.setChildIndex(param.getInt(CHILD_INDEX_KEY));
        }
        if (param.has(CHECK_NODE_ID_NAME_KEY)) {
            checkNode.setCheckNodeIdName(param.optString(CHECK_NODE_ID_NAME_KEY));
        }
        return checkNode;
    }

    private OperationNode parseOperationNode(JSONObject param) throws JSONException {
        if (param == null) {
            return null;
        }
        OperationNode node = new OperationNode();
        if (param.has(BEHAVIOR_KEY)) {
            node.setBehavior(param.getString(BEHAVIOR_KEY));
        }
        return node;
    }

    /**
     * "index" is read only when "find_texts" is present, and optInt gives 0 when it is absent. A
     * node without texts therefore never has its index set here.
     */
    private LocateNode parseLocateNode(JSONObject param) throws JSONException {
        if (param == null) {
            return null;
        }
        LocateNode node = new LocateNode();
        if (param.has(FIND_TEXTS_KEY)) {
            JSONArray array = param.getJSONArray(FIND_TEXTS_KEY);
            if (array != null) {
                ArrayList<String> texts = new ArrayList<>();
                for (int i = 0; i < array.length(); ++i) {
                    // Each text is substituted on its own. For example, ["Allow", "$appName"]
                    // keeps "Allow" and replaces the second entry with the value configured for
                    // "appName".
                    String text = array.getString(i);
                    if (text.contains(VARIABLE_PREFIX)) {
                        text = resolveVariables(text);
                    }
                    texts.add(text);
                }
                node.setFindTexts(texts);
            }
            node.setIndex(param.optInt("index"));
        }
        return node;
    }

    /**
     * Maps one entry of the "permission" array to a GuideStep. Scalar fields are read first, then
     * guide texts, then the intent, then the ordered action list.
     */
    private GuideStep parseStep(JSONObject step) throws JSONException {
        if (step == null) {
            return null;
        }
        GuideStep guideStep = new GuideStep();
        if (step.has(TITLE_KEY)) {
            guideStep.setTitle(step.getString(TITLE_KEY));
        }

        if (step.has(TYPE_KEY)) {
            guideStep.setType(step.getInt(TYPE_KEY));
        }

        if (step.has(PRIORITY_KEY)) {
            guideStep.setPriority(step.getInt(PRIORITY_KEY));
        }

        // A missing "checkable" means the step is checkable
        if (step.has(CHECKABLE_KEY)) {
            // Only 0 and 1 are recognised. Any other number, such as 2, leaves checkable at
            // whatever GuideStep holds by default, whereas a missing key forces true.
            int checkable = step.getInt(CHECKABLE_KEY);
            if (checkable == 0) {
                guideStep.setCheckable(false);
            } else if (checkable == 1) {
                guideStep.setCheckable(true);
            }
        } else {
            guideStep.setCheckable(true);
        }

        if (step.has(GUIDE_ANIMATION_TYPE_KEY)) {
            guideStep.setGuideAnimationType(step.getInt(GUIDE_ANIMATION_TYPE_KEY));
        }

        if (step.has(GUIDE_TEXT_KEY)) {
            // optJSONArray returns null for a non-array value, so a malformed "guide_text" is
            // skipped here instead of failing the whole parse.
            JSONArray texts = step.optJSONArray(GUIDE_TEXT_KEY);
            if (texts != null) {
                ArrayList<String> guideTexts = new ArrayList<>();
                for (int i = 0; i < texts.length(); ++i) {
                    guideTexts.add(texts.getString(i));
                }
                guideStep.setGuideText(guideTexts);
            }
        }

        if (step.has(INTENT_KEY)) {
            guideStep.setIntent(parseIntent(step.getJSONObject(INTENT_KEY)));
        }

        if (step.has(ACTION_KEY)) {
            // Each action keeps its array position, and that order is the order of the resulting
            // actions list.
            JSONArray array = step.getJSONArray(ACTION_KEY);
            if (array != null) {
                List<ActionNode> actions = new ArrayList<>();
                for (int i = 0; i < array.length(); ++i) {
                    actions.add(parseActionNode(array.getJSONObject(i)));
                }
                guideStep.setActions(actions);
            }
        }
        return guideStep;
    }

    /**
     * Reads the class name and "view_id", both with getString. This is the only parser that reads
     * "view_id".
     */
    private ScrollNode parseScrollNode(JSONObject param) throws JSONException {
        if (param == null) {
            return null;
        }

        ScrollNode scrollNode = new ScrollNode();
        if (param.has(CLASS_NAME_KEY)) {
            scrollNode.setClassName(param.getString(CLASS_NAME_KEY));
        }
        if (param.has("view_id")) {
            scrollNode.setViewId(param.getString("view_id"));
        }
        return scrollNode;
    }

    /**
     * Each key is checked independently, so any subset may be present. The tap fields
     * needPerformTap, tapX and tapY use literal camel-case keys instead of constants. The nested
     * nodes are each built by their own parser.
     */
    private ActionNode parseActionNode(JSONObject param) throws JSONException {
        if (param == null) {
            return null;
        }

        ActionNode actionNode = new ActionNode();

        if (param.has(ID_KEY)) {
            actionNode.setId(param.getInt(ID_KEY));
        }

        if (param.has(DESCRIBE_ALT_KEY)) {
            actionNode.setDescribe(param.getString(DESCRIBE_ALT_KEY));
        }

        if (param.has(NEED_WAIT_TIME_KEY)) {
            actionNode.setNeedWaitTime(param.getInt(NEED_WAIT_TIME_KEY));
        }

        if (param.has(NEED_WAIT_WINDOW_KEY)) {
            actionNode.setNeedWaitWindow(param.getBoolean(NEED_WAIT_WINDOW_KEY));
        }

        if (param.has(SCROLL_NODE_KEY)) {
            actionNode.setScrollNode(parseScrollNode(param.getJSONObject(SCROLL_NODE_KEY)));
        }

        if (param.has(CHECK_NODE_KEY)) {
            actionNode.setCheckNode(parseCheckNode(param.getJSONObject(CHECK_NODE_KEY)));
        }

        if (param.has("needPerformTap")) {
            actionNode.setNeedPerformTap(param.getBoolean("needPerformTap"));
        }

        if (param.has("tapX")) {
            actionNode.setTapX(param.getInt("tapX"));
        }

        if (param.has("tapY")) {
            actionNode.setTapY(param.getInt("tapY"));
        }

        if (param.has(IDENTIFY_NODE_KEY)) {
            actionNode.setIdentifyNode(parseIdentifyNode(param.getJSONObject(IDENTIFY_NODE_KEY)));
        }

        if (param.has(LOCATE_NODE_KEY)) {
            actionNode.setLocateNode(parseLocateNode(param.getJSONObject(LOCATE_NODE_KEY)));
        }

        if (param.has(OPERATION_NODE_KEY)) {
            actionNode.setOperationNode(parseOperationNode(param.getJSONObject(OPERATION_NODE_KEY)));
        }

        if (param.has(CLICK_NODE_KEY)) {
            actionNode.setClickNode(parseClickNode(param.getJSONObject(CLICK_NODE_KEY)));
        }
        if (param.has(NOT_NEED_PERFORM_BACK_KEY)) {
            actionNode.setNotNeedPerformBack(param.getBoolean(NOT_NEED_PERFORM_BACK_KEY));
        }

        return actionNode;
    }

    // Replaces the part after the first '$' with its configured value and joins the parts again
    private String resolveVariables(String text) {
        // Every early return below yields an empty string. So a missing config, a missing variable
        // map, or a text with nothing after its first "$" (for example "abc$", which splits into
        // just ["abc"]) replaces the original text with "".
        RemoteConfig remoteConfig = RemoteConfig.getInstance();

        if (remoteConfig == null) {
            return "";
        }

        Map<String, String> map = remoteConfig.getVariables();
        if (map == null) {
            return "";
        }

        // Only parts[1] is looked up, yet the join drops every "$". For example, "a$b$c" with b
        // mapped to "X" gives "aXc". An unknown key just loses its "$", so "x$y" becomes "xy".
        String[] parts = text.split(Pattern.quote(VARIABLE_PREFIX));
        if (parts.length < 2) {
            return "";
        }
        String key = parts[1];
        if (map.containsKey(key)) {
            parts[1] = map.get(key);
        }
        String result = "";
        for (String part : parts) {
            result = result + part;
        }

        return result;
    }
}
