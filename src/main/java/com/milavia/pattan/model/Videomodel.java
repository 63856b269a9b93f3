/*
 * Holds one media item (ids, names, image and link strings, metadata such as rating, cast and
 * category, a resume position) plus optionally a related item and a list of related items.
 * Constructors of different lengths fill different subsets of fields, and whatever a constructor
 * leaves unset keeps its Java default. String fields are null and numbers are 0, except
 * DownloadLink, Trailor and TorrentLink, which start as empty strings. Getters and setters then
 * read and write each field directly. A lazily created shared instance is also available, and the
 * class is Serializable, so an item can be written out together with its related items.
 */
package com.milavia.pattan.model;

import java.io.Serializable;
import java.util.List;

public class Videomodel implements Serializable {
    String Actor;
    String AddedDate;
    String CategoryId;
    String CategoryNmae;
    String CategorySortId;
    String CategoryStatus;
    String Country;
    String Descritption;
    String Directors;
    String Download;
    /**
     * These three fields start as "" rather than null, so their getters return an empty string on
     * objects whose constructor never sets them. A constructor that does take one of these values
     * replaces it with whatever argument it gets, null included.
     */
    String DownloadLink = "";
    String Duration;
    String Gener;
    int Id;
    String ImgUrl;
    String Language;
    String Link;
    String Maincategory;
    String Print;
    String Rating;
    String ReleaseDate;
    private Videomodel rmodel;
    String Status;
    String Trailor = "";
    String TorrentLink = "";
    String VideoName;
    String VideoUrl;
    String Views;
    String Writer;
    String album;
    String backdrop;
    String des;
    String nextLink;
    String nextPath;
    private List<Videomodel> resourceModel;
    /**
     * Only setResumePos changes this value, so it reads 0 until that setter is called.
     */
    long resumePos;
    /**
     * rated and reated are two distinct fields, read by getRated and getReated respectively.
     */
    String rated;
    String reated;
    /**
     * Left null until the first getInstance call, then shared by every caller.
     */
    private static Videomodel INSTANCE = null;

    /**
     * Every call after the first returns the same object, so values set on it are visible to all
     * callers.
     */
    public static Videomodel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Videomodel();
        }
        return INSTANCE;
    }

    /**
     * Apart from the id, every parameter is a String, so overloads are told apart only by how many
     * arguments are passed. Passing arguments in the wrong order still compiles. This form fills
     * the descriptive metadata and category fields but not album, nextLink or VideoUrl, and
     * DownloadLink keeps its "" default.
     */
    public Videomodel(int id, String imgUrl, String videoName, String releaseDate, String addedDate, String rating, String download, String views, String print, String duration, String gener, String language, String country, String descritption, String actor, String directors, String writer, String categoryId, String categoryNmae, String categoryStatus, String categorySortId, String maincategory) {
        this.Id = id;
        this.ImgUrl = imgUrl;
        this.VideoName = videoName;
        this.ReleaseDate = releaseDate;
        this.AddedDate = addedDate;
        this.Rating = rating;
        this.Download = download;
        this.Views = views;
        this.Print = print;
        this.Duration = duration;
        this.Gener = gener;
        this.Language = language;
        this.Country = country;
        this.Descritption = descritption;
        this.Actor = actor;
        this.Directors = directors;
        this.Writer = writer;
        this.reated = reated;
        this.CategoryId = categoryId;
        this.CategoryNmae = categoryNmae;
        this.CategoryStatus = categoryStatus;
        this.CategorySortId = categorySortId;
        this.Maincategory = maincategory;
    }


    /**
     * imgUrl is the second argument here, but in the seven-, eight- and nine-argument forms below,
     * the second argument is downloadLink. This form fills album, DownloadLink and nextLink
     * alongside the category fields.
     */
    public Videomodel(int id, String imgUrl, String videoName, String addedDate, String download, String views, String album, String downloadLink, String categoryId, String categoryNmae, String categoryStatus, String categorySortId, String maincategory, String nextLink) {
        this.Id = id;
        this.ImgUrl = imgUrl;
        this.album = album;
        this.VideoName = videoName;
        this.AddedDate = addedDate;
        this.DownloadLink = downloadLink;
        this.nextLink = nextLink;
        this.Download = download;
        this.Views = views;
        this.CategoryId = categoryId;
        this.CategoryNmae = categoryNmae;
        this.CategoryStatus = categoryStatus;
        this.CategorySortId = categorySortId;
        this.Maincategory = maincategory;
    }

    /**
     * Identical to the fourteen-argument form, except that it also takes descritption as its
     * fifteenth argument.
     */
    public Videomodel(int id, String imgUrl, String videoName, String addedDate, String download, String views, String album, String downloadLink, String categoryId, String categoryNmae, String categoryStatus, String categorySortId, String maincategory, String nextLink, String descritption) {
        this.Id = id;
        this.ImgUrl = imgUrl;
        this.album = album;
        this.VideoName = videoName;
        this.AddedDate = addedDate;
        this.DownloadLink = downloadLink;
        this.nextLink = nextLink;
        this.Download = download;
        this.Views = views;
        this.CategoryId = categoryId;
        this.CategoryNmae = categoryNmae;
        this.CategoryStatus = categoryStatus;
        this.CategorySortId = categorySortId;
        this.Maincategory = maincategory;
        this.Descritption = descritption;
    }

    /**
     * The nine-, eight- and seven-argument forms share the same leading order. Each shorter form
     * drops the last parameter of the previous one (first print, then descritption), and the
     * dropped field stays null.
     */
    public Videomodel(int id, String downloadLink, String imgUrl, String videoName, String maincategory, String views, String download, String descritption, String print) {
        this.Id = id;
        this.DownloadLink = downloadLink;
        this.ImgUrl = imgUrl;
        this.VideoName = videoName;
        this.Maincategory = maincategory;
        this.Views = views;
        this.Download = download;
        this.Descritption = descritption;
        this.Print = print;
    }

    public Videomodel(int id, String downloadLink, String imgUrl, String videoName, String maincategory, String views, String download, String descritption) {
        this.Id = id;
        this.DownloadLink = downloadLink;
        this.ImgUrl = imgUrl;
        this.VideoName = videoName;
        this.Maincategory = maincategory;
        this.Views = views;
        this.Download = download;
        this.Descritption = descritption;
    }

    public Videomodel(int id, String downloadLink, String imgUrl, String videoName, String maincategory, String views, String download) {
        this.Id = id;
        this.DownloadLink = downloadLink;
        this.ImgUrl = imgUrl;
        this.VideoName = videoName;
        this.Maincategory = maincategory;
        this.Views = views;
        this.Download = download;
    }

    /**
     * VideoUrl is set by this form alone; for example, new Videomodel(3, url, img, name) leaves
     * Download, Views and every category field null.
     */
    public Videomodel(int id, String videoUrl, String imgUrl, String videoName) {
        this.Id = id;
        this.VideoUrl = videoUrl;
        this.ImgUrl = imgUrl;
        this.VideoName = videoName;
    }

    public Videomodel() {
    }

    /**
     * Here backdrop is the second argument even though it is assigned last. This form covers the
     * most fields, including Trailor, TorrentLink and rated, with DownloadLink coming after
     * trailor in the argument order.
     */
    public Videomodel(int id, String backdrop, String imgUrl, String videoName, String releaseDate, String addedDate, String rating, String download, String views, String print, String duration, String gener, String language, String country, String descritption, String actor, String directors, String writer, String categoryId, String categoryNmae, String categoryStatus, String categorySortId, String maincategory, String nextLink, String trailor, String downloadLink, String torrentLink, String rated) {
        this.Id = id;
        this.ImgUrl = imgUrl;
        this.VideoName = videoName;
        this.ReleaseDate = releaseDate;
        this.AddedDate = addedDate;
        this.Rating = rating;
        this.Download = download;
        this.Views = views;
        this.Print = print;
        this.Duration = duration;
        this.Gener = gener;
        this.Language = language;
        this.Country = country;
        this.Descritption = descritption;
        this.Actor = actor;
        this.Directors = directors;
        this.Writer = writer;
        this.reated = reated;
        this.CategoryId = categoryId;
        this.CategoryNmae = categoryNmae;
        this.CategoryStatus = categoryStatus;
        this.CategorySortId = categorySortId;
        this.Maincategory = maincategory;
        this.nextLink = nextLink;
        this.Trailor = trailor;
        this.DownloadLink = downloadLink;
        this.TorrentLink = torrentLink;
        this.rated = rated;
        this.backdrop = backdrop;
    }

    public String getRated() {
        return this.rated;
    }

    public void setRated(String rated) {
        this.rated = rated;
    }

    public String getBackdrop() {
        return this.backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public int getId() {
        return this.Id;
    }

    /**
     * setId, setImgUrl, setVideoUrl and setLink return this so a new object can be filled in one
     * chained expression; the other setters return nothing.
     */
    public Videomodel setId(int id) {
        this.Id = id;
        return this;
    }

    public String getImgUrl() {
        return this.ImgUrl;
    }

    public Videomodel setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
        return this;
    }

    public String getTrailor() {
        return this.Trailor;
    }

    public void setTrailor(String trailor) {
        this.Trailor = trailor;
    }

    public String getDownloadLink() {
        return this.DownloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.DownloadLink = downloadLink;
    }

    public String getTorrentLink() {
        return this.TorrentLink;
    }

    public void setTorrentLink(String torrentLink) {
        this.TorrentLink = torrentLink;
    }

    public String getVideoUrl() {
        return this.VideoUrl;
    }

    public Videomodel setVideoUrl(String videoUrl) {
        this.VideoUrl = videoUrl;
        return this;
    }

    public String getVideoName() {
        return this.VideoName;
    }

    public void setVideoName(String videoName) {
        this.VideoName = videoName;
    }

    public String getReleaseDate() {
        return this.ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.ReleaseDate = releaseDate;
    }

    public String getAddedDate() {
        return this.AddedDate;
    }

    public void setAddedDate(String addedDate) {
        this.AddedDate = addedDate;
    }

    public String getRating() {
        return this.Rating;
    }

    public void setRating(String rating) {
        this.Rating = rating;
    }

    public String getDownload() {
        return this.Download;
    }

    public void setDownload(String download) {
        this.Download = download;
    }

    public String getViews() {
        return this.Views;
    }

    public void setViews(String views) {
        this.Views = views;
    }

    public String getPrint() {
        return this.Print;
    }

    public void setPrint(String print) {
        this.Print = print;
    }

    public String getDuration() {
        return this.Duration;
    }

    public void setDuration(String duration) {
        this.Duration = duration;
    }

    public String getGener() {
        return this.Gener;
    }

    public void setGener(String gener) {
        this.Gener = gener;
    }

    public String getLanguage() {
        return this.Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

    public String getCountry() {
        return this.Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getDescritption() {
        return this.Descritption;
    }

    public void setDescritption(String descritption) {
        this.Descritption = descritption;
    }

    public String getActor() {
        return this.Actor;
    }

    public void setActor(String actor) {
        this.Actor = actor;
    }

    public String getDirectors() {
        return this.Directors;
    }

    public void setDirectors(String directors) {
        this.Directors = directors;
    }

    public String getWriter() {
        return this.Writer;
    }

    public void setWriter(String writer) {
        this.Writer = writer;
    }

    public String getReated() {
        return this.reated;
    }

    public void setReated(String reated) {
        this.reated = reated;
    }

    public String getCategoryId() {
        return this.CategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.CategoryId = categoryId;
    }

    public String getCategoryNmae() {
        return this.CategoryNmae;
    }

    public void setCategoryNmae(String categoryNmae) {
        this.CategoryNmae = categoryNmae;
    }

    public String getCategoryStatus() {
        return this.CategoryStatus;
    }

    public void setCategoryStatus(String categoryStatus) {
        this.CategoryStatus = categoryStatus;
    }

    public String getCategorySortId() {
        return this.CategorySortId;
    }

    public void setCategorySortId(String categorySortId) {
        this.CategorySortId = categorySortId;
    }

    public String getMaincategory() {
        return this.Maincategory;
    }

    public void setMaincategory(String maincategory) {
        this.Maincategory = maincategory;
    }

    public String getAlbum() {
        return this.album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getStatus() {
        return this.Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getDes() {
        return this.des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNextLink() {
        return this.nextLink;
    }

    public void setNextLink(String nextLink) {
        this.nextLink = nextLink;
    }

    public String getLink() {
        return this.Link;
    }

    public Videomodel setLink(String link) {
        this.Link = link;
        return this;
    }

    public String getNextPath() {
        return this.nextPath;
    }

    public void setNextPath(String nextPath) {
        this.nextPath = nextPath;
    }

    public long getResumePos() {
        return this.resumePos;
    }

    public void setResumePos(long resumePos) {
        this.resumePos = resumePos;
    }

    /**
     * Returns this for chaining. The list is read back through getallResourceModel, not
     * getResourceModel.
     */
    public Videomodel setAllResouceModelList(List<Videomodel> list) {
        this.resourceModel = list;
        return this;
    }

    public Videomodel setResouceModel(Videomodel rmodel) {
        this.rmodel = rmodel;
        return this;
    }

    /**
     * Returns the single item stored by setResouceModel rather than the list. In SliderModel, the
     * method with this name returns the list instead.
     */
    public Videomodel getResourceModel() {
        return this.rmodel;
    }

    public List<Videomodel> getallResourceModel() {
        return this.resourceModel;
    }
}
