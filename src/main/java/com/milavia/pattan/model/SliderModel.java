/*
 * Holds one slider entry (an id, a title and an image, all kept as strings) and can also serve as
 * a container for other SliderModel entries, grouped into channel, movie, music, video and general
 * lists. Because the class implements Serializable, a whole entry can be written out with Java
 * serialization, together with any nested entries it holds. A lazily created shared instance is
 * available alongside the entries built with the constructors.
 */
package com.milavia.pattan.model;

import java.io.Serializable;
import java.util.List;

public class SliderModel implements Serializable {
    /**
     * These three fields have package access, so other classes in this package can read or change
     * them without going through the getters.
     */
    String id;
    String title;
    String image;
    private List<SliderModel> channel_resourceModel;
    private List<SliderModel> movie_resourceModel;
    private List<SliderModel> music_resourceModel;
    private List<SliderModel> resourceModel;
    private SliderModel rmodel;
    private List<SliderModel> video_resourceModel;
    /**
     * Left null until the first getInstance call. It is a separate object from any entry made with
     * the constructors.
     */
    private static SliderModel INSTANCE = null;

    /**
     * The first call creates the instance and every later call returns that same object, so values
     * set on it through setters are seen by every caller.
     */
    public static SliderModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SliderModel();
        }
        return INSTANCE;
    }

    public SliderModel(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }


    public SliderModel() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<SliderModel> getMusic_resourceModel() {
        return this.music_resourceModel;
    }

    public void setMusic_resourceModel(List<SliderModel> music_resourceModel) {
        this.music_resourceModel = music_resourceModel;
    }

    public List<SliderModel> getMovie_resourceModel() {
        return this.movie_resourceModel;
    }

    public void setMovie_resourceModel(List<SliderModel> movie_resourceModel) {
        this.movie_resourceModel = movie_resourceModel;
    }

    public List<SliderModel> getChannel_resourceModel() {
        return this.channel_resourceModel;
    }

    public void setChannel_resourceModel(List<SliderModel> channel_resourceModel) {
        this.channel_resourceModel = channel_resourceModel;
    }

    public List<SliderModel> getVideo_resourceModel() {
        return this.video_resourceModel;
    }

    public void setVideo_resourceModel(List<SliderModel> video_resourceModel) {
        this.video_resourceModel = video_resourceModel;
    }

    /**
     * Writes the same field as setResourceModel, but returns this so calls can be chained.
     */
    public SliderModel setAllResouceModelList(List<SliderModel> list) {
        this.resourceModel = list;
        return this;
    }

    /**
     * Stores a single entry rather than a list and returns this so calls can be chained.
     */
    public SliderModel setResouceModel(SliderModel rmodel) {
        this.rmodel = rmodel;
        return this;
    }

    public List<SliderModel> getResourceModel() {
        return this.resourceModel;
    }

    public void setResourceModel(List<SliderModel> resourceModel) {
        this.resourceModel = resourceModel;
    }
}
