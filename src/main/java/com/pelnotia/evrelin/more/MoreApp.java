/*
 * Mutable holder for one promoted app, built by RemotesMoreApp.showMoreApp from a JSON entry. pkm
 * is the package checked with ToolsAll.checkInstalled and passed to the install action; name comes
 * from title, linkIcon from icon, linkBanner from cover and des from des.
 */
package com.pelnotia.evrelin.more;

public class MoreApp {

    private String pkm;
    private String linkIcon;
    private String des;
    private String linkBanner;
    private String name;
    private int priority;


    /**
     * Argument order is pkm, icon, description, banner, name, priority; swapping two String
     * arguments still compiles but mislabels the fields.
     */
    public MoreApp(String pkm, String linkIcon, String des, String linkBanner, String name, int priority) {
        this.pkm = pkm;
        this.linkIcon = linkIcon;
        this.des = des;
        this.linkBanner = linkBanner;
        this.name = name;
        this.priority = priority;
    }

    public String getPkm() {
        return pkm;
    }

    public void setPkm(String pkm) {
        this.pkm = pkm;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLinkBanner() {
        return linkBanner;
    }

    public void setLinkBanner(String linkBanner) {
        this.linkBanner = linkBanner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
