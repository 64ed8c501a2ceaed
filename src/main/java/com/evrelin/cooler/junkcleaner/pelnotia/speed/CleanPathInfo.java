/*
 * A mutable record that describes one cleanable path: its package, path name, depth values, clear
 * type, app name, label and description. Setters fill all eight fields. Getters expose six of
 * them. The path level and clear type can be read back only through toString.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class CleanPathInfo {

    private String packageName;
    private String pathName;
    private int deepness;
    /**
     * Along with clearType, this field is written only by its setter and read only by toString.
     */
    private int pathLevel;
    private int clearType;
    private String appName;
    private String label;
    private String description;


    public String getPackageName() {
        return packageName;
    }

    public String getPathName() {
        return pathName;
    }

    public int getDeepness() {
        return deepness;
    }

    public String getAppName() {
        return appName;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setDeepness(int value) {
        this.deepness = value;
    }

    public void setPathLevel(int value) {
        this.pathLevel = value;
    }

    public void setClearType(int value) {
        this.clearType = value;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Unset string fields print as "null" here. The labels use m-prefixed names that differ
        // from the field names, so logs show mPathName for pathName.
        return "pkgname = " + this.packageName + " mPathName = " + this.pathName + " mDeepness = " + this.deepness + " mPathLevel = " + this.pathLevel + " mClearType = " +
                this.clearType + " mAppName = " + this.appName + " mLabel = " + this.label + " mDescription = " + this.description;
    }
}
