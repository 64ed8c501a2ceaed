/*
 * Holds one app's scanned junk as five lists of CleanItem and tracks selection per category. Most
 * methods take an int type index: 0 videos, 1 thumbs, 2 audios, 3 docs, 4 caches. The selection
 * flags and state values exist only for 0 to 3, so type 4 reads as false or 0 and writes to it are
 * dropped. updateStatus derives a category's state from its items' isSelected flags, and selectAll
 * flips every item and the state together. Sizes are sums of getSize2 over the lists, and the
 * overall total is computed lazily and kept once it is non-zero.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.Serializable;
import java.util.List;

public class AppJunkInfo implements Serializable {

    private String packageName;
    private String appName;
    private List<CleanItem> videos;
    private List<CleanItem> audios;
    private List<CleanItem> thumbs;
    private List<CleanItem> docs;
    private List<CleanItem> caches;

    /**
     * Category-level flags read by isSelected and getPageCount; resetSelection clears all four.
     */
    private boolean videosSelected = false;
    private boolean audiosSelected = false;
    private boolean thumbsSelected = false;
    private boolean docsSelected = false;

    /**
     * Per-category state: 0 means no item selected, 1 some, and 2 all (or an empty list), as set
     * by updateStatus and selectAll.
     */
    private int videosState = 0;
    private  int audiosState = 0;
    private int thumbsState = 0;
    private  int docsState = 0;



    /**
     * Cached sum of all five lists; getTotalSize recomputes it on every call while it stays 0.
     */
    private long totalSize = 0;

    public AppJunkInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {

        return packageName;
    }

    public String getAppName() {

        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public List<CleanItem> getVideos() {

        return videos;
    }

    public void setVideos(List<CleanItem> videos) {

        this.videos = videos;
    }

    public List<CleanItem> getAudios() {

        return audios;
    }

    public void setAudios(List<CleanItem> audios) {
        this.audios = audios;
    }

    public List<CleanItem> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<CleanItem> thumbs) {
        this.thumbs = thumbs;
    }

    public List<CleanItem> getDocs() {
        return docs;
    }

    public void setDocs(List<CleanItem> docs) {
        this.docs = docs;
    }

    public List<CleanItem> getCaches() {
        return caches;
    }

    public void setCaches(List<CleanItem> caches) {
        this.caches = caches;
    }

    /**
     * Recomputes from scratch. Call it after replacing a list, because getTotalSize returns a
     * non-zero value without rechecking the lists.
     */
    public void updateTotalSize() {

        totalSize = 0;
        totalSize += sumSize(caches);
        totalSize += sumSize(videos);
        totalSize += sumSize(audios);
        totalSize += sumSize(thumbs);
        totalSize += sumSize(docs);

    }
     /**
      * Gives one category's size, using the same index as getList; an unknown index gives 0.
      */
     public long getSizeOfType(int type) {

         long siz = 0;

        switch (type) {
            case 0:
                siz += sumSize(videos);
                break;
            case 1:
                siz += sumSize(thumbs);
                break;
            case 2:
                siz += sumSize(audios);
                break;
            case 3:
                siz += sumSize(docs);
                break;
            case 4:
                siz += sumSize(caches);
                break;


            default:
        }

        return siz;

    }



    public long getTotalSize() {

        // A real total of 0 is recomputed on every call, while a non-zero total is returned as is,
        // even if lists were replaced since.
        if (totalSize == 0) {
            updateTotalSize();
        }
        return totalSize;
    }

    /**
     * A null or empty list gives 0, and null items are skipped; for example, items of 100, null
     * and 250 sum to 350.
     */
    public long sumSize(List<CleanItem> items) {
        long total = 0;

        if (items == null || items.isEmpty()) {
            return 0;
        }

        for (CleanItem item : items) {
            if (item == null) {
                continue;
            }
            total += item.getSize2();
        }

        return total;
    }

    /**
     * Maps a type to its list, returning null for an unset list or for an index outside 0 to 4.
     */
    public List<CleanItem> getList(int type) {
        List<CleanItem> list = null;

        switch (type) {
            case 0:

                list = videos;
                break;
            case 1:

                list = thumbs;
                break;
            case 2:

                list = audios;
                break;
            case 3:

                list = docs;
                                break;
            case 4:

                list = caches;
                break;

            default:



        }
        return list;
    }

    /**
     * Returns the category flag, not the items' own flags; caches (4) and unknown indexes are
     * always false.
     */
    public boolean isSelected(int type) {

        switch (type) {
            case 0:

                return videosSelected;

            case 1:

                return thumbsSelected;

            case 2:

                return audiosSelected;

            case 3:

                return docsSelected;



            default:

                return false;
        }
    }

    /**
     * Any unselected item makes the state 1 and no unselected item makes it 2, while unselected
     * items with none selected make it 0. For example, three items with one selected give 1, and
     * an empty list gives 2. A null list leaves the state unchanged.
     */
    public void updateStatus(int type) {
        int size = 0;
        boolean hasSelected = false;
        boolean disSelected = false;

        List<CleanItem> list = getList(type);
        if (list == null) {
            return;
        } else {
            for (CleanItem item : list) {
                if (item.isSelected()) {

                    hasSelected = true;
                } else {

                    disSelected = true;
                }
            }

            if (disSelected) {

                size = 1;
            } else {

                size = 2;

            }
            if (disSelected && !hasSelected) {

                size = 0;
            }
        }
        setState(type, size);
    }

    /**
     * Toggles a category: from state 0 or 1 every item is selected and the state becomes 2, and
     * from 2 every item is cleared and the state becomes 0. A null list returns before setState,
     * so the state is kept.
     */
    public void selectAll(int type) {
        int state = getState(type);

        int allSelectedState = 2;
        if (state == 0 || state == 1) {
            state = allSelectedState;
        } else {

            state = 0;
        }
        boolean selected = allSelectedState == state ? true : false;

        List<CleanItem> list = getList(type);
        if (list == null) {
            return;
        }

        for (CleanItem item : list) {

            item.setSelected(selected);
        }

        setState(type, state);
    }

    /**
     * Caches and unknown indexes always read 0.
     */
    public int getState(int type) {
        switch (type) {
            case 0:
                return videosState;

            case 1:
                return thumbsState;

            case 2:
                return audiosState;

            case 3:
                return docsState;


            default: {

                return 0;
            }

        }

    }

    /**
     * Writes for caches or unknown indexes are dropped.
     */
    public void setState(int type, int state) {
        switch (type) {
            case 0:
                videosState = state;
                break;

           case 1:
              thumbsState = state;
               break;

           case 2:
               audiosState = state;
               break;

            case 3:
                docsState = state;
                break;


            default: {
            }


        }

    }
    /**
     * The row count is ceil(list size / per-row), with 3 per row for videos and thumbs and 1
     * otherwise. One row returns 2, and a selected category returns rows plus 2. Audios and docs
     * return rows plus 1 up to 3 rows and 5 beyond, and the other types return 3; a null or empty
     * list returns 0. Example: 7 unselected videos make 3 rows and return 3.
     */
    public int getPageCount(int type) {
        List<CleanItem> list = getList(type);
        if (list != null && !list.isEmpty()) {
            int page = 1;
            if (type == 0 || type == 1) {

                page = 3;
            }
            int size = list.size() / page + (list.size() % page != 0 ? 1 : 0);

            if (size == 1) {

                return size + 1;
            }
            if (isSelected(type)) {

                return size + 2;
            }
            if (type == 2 || type == 3) {

                if (size <= 3) {

                    return size + 1;
                }
                return 5;
            }
            return 3;
        }
        return 0;
    }

    public void setSelected(int type, boolean selected) {
        switch (type) {
            case 0:

                setVideosSelected(selected);
                break;


            case 1:

                setThumbsSelected(selected);
                break;

            case 2:

                setAudiosSelected(selected);
                break;

            case 3:

                setDocsSelected(selected);
                break;
            default:


        }

    }

    public void setVideosSelected(boolean videosSelected) {
        this.videosSelected = videosSelected;
    }

    public void setAudiosSelected(boolean audiosSelected) {
        this.audiosSelected = audiosSelected;
    }



    public void setThumbsSelected(boolean thumbsSelected) {
        this.thumbsSelected = thumbsSelected;
    }

    public void setDocsSelected(boolean docsSelected) {
        this.docsSelected = docsSelected;
    }

    /**
     * Clears only the category flags; the items' own selection and the state values stay as they
     * are.
     */
    public void resetSelection() {
        videosSelected = false;
        audiosSelected = false;
        thumbsSelected = false;
        docsSelected = false;
    }
}
