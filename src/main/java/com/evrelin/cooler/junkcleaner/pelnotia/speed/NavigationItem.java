/*
 * Model for one navigation row. It is built either in code, with resource ids, row type and action
 * type, or from a JSON object with string fields and an action type. Items built in code get
 * builtIn true; JSON ones get false and defaults for missing keys.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationItem {
    /**
     * Action type codes. Each selects one branch in NavigationActions.navigateTo, and FEEDBACK
     * also drives the red dot in NavigationAdapter; values must stay distinct within each switch
     * there or it will not compile.
     */
    public static final int ACTION_TYPE_SETTINGS = 54;
    public static final int ACTION_TYPE_ABOUT = 53;
    public static final int ACTION_TYPE_GRADE = 52;
    public static final int ACTION_TYPE_CLEAN_APP_LOCK = 25;
    public static final int ACTION_TYPE_CLEAN_APP_MANAGE = 22;
    public static final int ACTION_TYPE_CLEAN_FILE_MANAGE = 21;
    public static final int ACTION_TYPE_GAME_BOOST = 20;
    public static final int ACTION_TYPE_ONE_PHONE_PROVIDER = 23;
    public static final int ACTION_TYPE_CLEAN_PHONE_ANALYSE = 24;
    public static final int ACTION_TYPE_FEEDBACK = 55;
    public static final int ACTION_TYPE_CLEAN_APK = 26;
    /**
     * Row types used as view types by NavigationAdapter: TYPE_MAIN gets the icon row layout and
     * TYPE_VERSION the version row layout.
     */
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_VERSION = 2;
    /**
     * 导航项的 id
     */
    private String id;
    /**
     * 图标
     */
    private int iconRes;
    /**
     * 标题
     */
    private int titleRes;
    /**
     * 条目类型
     */
    private int type;
    /**
     * 行为类型
     */
    private int actionType;
    private boolean hidden = false;
    private String name;
    private String icon;
    private String actionParam;
    private boolean builtIn = false;
    /**
     * Defaults to true, and the JSON constructor never sets it, so JSON-built items are always
     * visible.
     */
    private boolean visible = true;

    /**
     * Ids compared by NavigationAdapter: id_version shows the app version, and id_video_player can
     * show the new badge.
     */
    public static final String id_version = "navi_id_version";
    public static final String id_setting = "navi_id_setting";
    public static final String id_apk_share = "navi_id_apk_share";
    public static final String id_phone_analyse = "navi_id_phone_analyse";
    public static final String id_game_boost = "navi_id_game_boost";
    public static final String id_big_file_manage = "navi_id_big_file";
    public static final String id_app_manage = "navi_id_app_manage";
    public static final String id_video_player = "navi_id_video_player";

    /**
     * @param id         id
     * @param iconRes    导航项图标
     * @param titleRes   导航项标题
     * @param type       导航项类型
     * @param actionType 导航项行为类型
     */
    public NavigationItem(String id, int iconRes, int titleRes, int type, int actionType, boolean visible) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.type = type;
        this.actionType = actionType;
        this.visible = visible;
        builtIn = true;
    }

    public NavigationItem(JSONObject item) throws JSONException {
        // getString throws JSONException when "id" is absent; id is the only key that must be
        // present.
        id = item.getString("id");
        if (item.has("name")) {
            name = item.getString("name");
        } else {
            name = "";
        }
        if (item.has("icon")) {
            icon = item.getString("icon");
        } else {
            icon = "";
        }

        if (item.has("action_param")) {
            actionParam = item.getString("action_param");
        } else {
            actionParam = "";
        }

        // A missing action_type becomes -1, which matches no case in navigateTo, so tapping such
        // an item launches nothing.
        if (item.has("action_type")) {
            actionType = item.getInt("action_type");
        } else {
            actionType = -1;
        }
        // iconRes, titleRes and type are not set here and keep their default 0.
        builtIn = false;
    }

    public String getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }

    public int getActionType() {
        return actionType;
    }

    public boolean isVisible() {
        return visible;
    }
}
