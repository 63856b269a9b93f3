/*
 * Shared string constants cover four things: the app's folders under the external storage root,
 * remote API endpoints built on one base address, download links, and marker strings for media and
 * download status. The storage paths are fixed once, when the class loads, because the root is
 * read in a static initializer. The list endpoints ask for related categories and sort newest
 * first by adate, with id descending as the tie-break, the two keys separated by a pipe.
 */
package com.milavia.pattan.utilities;

import android.os.Environment;

public class Constants {

    public static final String BANNER = "http://banner-host.example/cp/api/get_slides.php";

    private static final String SD_CARD_FOLDER = "surflix";
    /**
     * A bare folder name rather than a full path. Callers must join it to a base directory
     * themselves.
     */
    public static final String THUMBNAIL_FOLDER = "mediathumbs";

    /**
     * Marker value for callers to compare against, not text for display.
     */
    public static final String SD_CARD_NOT_AVAILABLE = "sd_card_not_available";
    public static final String MEDIA_AVAILABLE = "media_available";
    /**
     * Only a file name prefix. Callers append the rest of the name.
     */
    public static final String THUMBNAIL_NAME = "thumb_";

    /**
     * Read once when the class initializes. Every storage path below is built from this value and
     * does not change afterwards, even if storage is remounted later.
     */
    private static final String SD_CARD = Environment.getExternalStorageDirectory().getPath();
    /**
     * For a storage root of /sdcard this gives /sdcard/surflix/Audio. The Video and torrent paths
     * differ only in the last segment.
     */
    public static final String AUDIO_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/Audio";
    public static final String VIDEO_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/Video";
    public static final String TORRENT_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/torrent";
    public static final String MEDIA_PATH = SD_CARD + "/" + SD_CARD_FOLDER;
    /**
     * Points at the shared Music folder on the storage root, not inside the app's own folder.
     */
    public static final String MEDIA_PATH_MUSIC = SD_CARD + "/Music";

    public static final String MAINCATEGORY = "maincategory";

    public static final String TRANSITION_NAME = "image_transition";

/////////////////////////////////////////////////////BaseUrl/////////////////////////////////////////////////////////////////////////////////

    public static final String BASE_URL = "http://media-api.example/api/v1/";

    /////////////////////////// Movies//////////////////////////////////////////
    public static final String MOVIESVIEWALL_PATH = BASE_URL + "movies?includes=categories,mirrors&order_by=adate,desc|id,desc";

    //////////////////////////////////////////////////////Videos///////////////////////////////////////////////////////////////////////////////////
    public static final String VIDEOVIEWALL_PATH = BASE_URL + "videos?includes=categories&order_by=adate,desc|id,desc";
    /**
     * Ends with an open category= parameter, so callers append the category value. It queries the
     * movies endpoint and orders the results at random.
     */
    public static final String RANDOMVIDEO = BASE_URL + "movies?includes=categories&order_by=random&category=";
    /**
     * Ends with an open albumName= parameter, which callers complete with the album value.
     */
    public static final String RANDOM_VIDEO = BASE_URL + "videos?albumName=";

    ////////////////////////////////////////////////////Channel////////////////////////////////////////////////////////////////////////////////////

    public static final String CHANNELVIEWALL_PATH = BASE_URL + "channels?includes=categories&order_by=adate,desc|id,desc";


    ////////////////////////////////////////////////////Music////////////////////////////////////////////////////////////////////////////////////

    public static final String MUSICALL_PATH = BASE_URL + "music?includes=categories,mirrors&order_by=adate,desc|id,desc";

    ////////////////////////////////////////////////////Programm////////////////////////////////////////////////////////////////////////////////////

    public static final String PROGRAMM_PATH = BASE_URL + "home";

    ////////////////////////////////////////////////////UTorrent////////////////////////////////////////////////////////////////////////////////////

    public static final String TORRENT_LINK = "http://torrent-download.example/data1/softwares/app/utorrent.client-2.125-181.apk";
    /**
     * Holds the same text as the private SD_CARD_FOLDER, so other classes can refer to the app
     * folder name.
     */
    public static final String TORRENT_ = "surflix";
    public static final String TORRENT_MUSIC = "Music";
////////////////////////////////////////////////////Hd Quality////////////////////////////////////////////////////////////////////////////////////

    public static final String HD_PATH = "http://images-host.example/images/movies_hd_16x16.png";
    public static final String Down_Load_Apk_Link = "http://apk-download.example/data1/softwares/apk/app.apk";

    /**
     * Download status markers, compared as plain strings by callers. STATUS_EMPTY is a separate
     * value from the others.
     */
    public static final String STATUS_SUCCESSFUL = "status_successful";
    public static final String STATUS_FAILED = "status_failed";
    public static final String STATUS_PAUSED = "status_paused";
    public static final String STATUS_RUNNING = "status_running";
    public static final String STATUS_PENDING = "status_pending";
    public static final String STATUS_EMPTY = "status_empty";

    public static final String MEDIA_NOT_AVAILABLE = "media_not_available";


}
