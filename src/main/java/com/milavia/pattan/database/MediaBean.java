/*
 * Holds one media record as plain fields with getters and setters, matching the columns
 * DatabaseAdapter stores. Each constructor fills a different subset of fields, and any field it
 * skips keeps its default of null or 0.
 */
package com.milavia.pattan.database;

public class MediaBean {
    /**
     * Read and written as the media_id column, not as the table's own row id.
     */
    int id;
    String name;
    String image;
    String url;
    String category;
    String view;
    String download;
    String des;
    String Print;
    /**
     * Stays 0 when the bean comes from a constructor that does not take it, such as the
     * seven-argument one.
     */
    long lastPos;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Together with id, decides in DatabaseAdapter.addMediaData whether a save inserts a new row
     * or updates an existing one.
     */
    String type;

    public MediaBean(int id, String name, String image, String url) {

    }

    /**
     * Used by DatabaseAdapter.getMediaBeanFromCursor; description, print, last position and type
     * stay unset.
     */
    public MediaBean(int id, String name, String image, String url, String caegory, String view, String download) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
        this.category = caegory;
        this.view = view;
        this.download = download;
    }

    public MediaBean(int id, String name, String image, String url, String caegory, String view, String download, String des, long lastPos,String type) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
        this.category = caegory;
        this.view = view;
        this.download = download;
        this.des = des;
        this.lastPos = lastPos;
        this.type=type;
    }

    /**
     * Sets print but leaves lastPos at 0 and type null.
     */
    public MediaBean(int id, String name, String image, String url, String caegory, String view, String download, String des, String print) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
        this.category = caegory;
        this.view = view;
        this.download = download;
        this.des = des;
        Print = print;
    }

    /**
     * Used by getMediaBeanList, which then fills every field through setters.
     */
    public MediaBean() {

    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String caegory) {
        this.category = caegory;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getLastPos() {
        return lastPos;
    }

    public void setLastPos(long lastPos) {
        this.lastPos = lastPos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrint() {
        return Print;
    }

    public void setPrint(String print) {
        Print = print;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getDownload() {
        return download;
    }
}
