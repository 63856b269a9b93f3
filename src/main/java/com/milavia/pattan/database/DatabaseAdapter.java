/*
 * Stores media records in one SQLite table and maps them to and from MediaBean objects. Writes go
 * through getContentValuePairsForMediaBean. addMediaData uses media_id together with type to
 * choose between insert and update, while the other update and delete methods match on media_id,
 * type or both. Reads build beans either from fixed column positions or from column names. Most
 * methods open the writable database on each call and close it before returning.
 */
package com.milavia.pattan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAdapter extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "watcho";
    /**
     * onCreate runs only when no database file exists yet, so a schema change reaches installed
     * copies only by raising this number, which triggers onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_MEDIA_URL = "media_url";
    /**
     * The stored column name is this exact string, so renaming it would stop matching the column
     * in databases already created.
     */
    private static final String KEY_CATEGORY = "cagtegory";
    private static final String KEY_VIEW = "view";
    private static final String KEY_DOWNLOAD = "download";
    private static final String KEY_TYPE = "type";
    private static final String KEY_DESCRYPTION = "descryption";
    private static final String KEY_LAST = "last";
    private static final String KEY_PRINT = "print";
    private static final String ID = "id";
    private static final String KEY_MEDIA_ID = "media_id";
    private static final String TABLE_MEDIA = "table_media";
    /**
     * Order matters: getMediaBeanFromColumn queries with this array, and getMediaBeanFromCursor
     * reads the first seven entries by position.
     */
    private static String[] MEDIA_TABLE_COLUMNS = {KEY_MEDIA_ID, KEY_NAME,
            KEY_IMAGE_URL, KEY_MEDIA_URL, KEY_CATEGORY, KEY_VIEW, KEY_DOWNLOAD, KEY_DESCRYPTION, KEY_PRINT, KEY_LAST, KEY_TYPE
    };
    public DatabaseAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is an INTEGER PRIMARY KEY, so SQLite assigns it on insert. media_id has no
        // unique constraint, so each media_id and type pair stays single only because addMediaData
        // checks for it before inserting.
        String CREATE_MEDIA_TABLE = "CREATE TABLE " + TABLE_MEDIA +" (" + ID + " INTEGER PRIMARY KEY, " +
                KEY_MEDIA_ID + " INTEGER , " + KEY_NAME + " TEXT, " + KEY_IMAGE_URL + " TEXT, " + KEY_MEDIA_URL +
                " TEXT, " + KEY_CATEGORY + " TEXT, " + KEY_VIEW + " TEXT, " + KEY_DESCRYPTION + " TEXT, "
                + KEY_PRINT + " TEXT, " + KEY_LAST + " TEXT, " + KEY_TYPE  + " TEXT, " + KEY_DOWNLOAD   + " TEXT)";
        db.execSQL(CREATE_MEDIA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Looks for rows whose media_id equals the argument and whose type equals the bean's. If there
     * are none, it inserts a row and returns the row id from insert; otherwise it updates every
     * match and returns 0. The media_id value written to the row comes from mediaBean.getId(), not
     * from the argument.
     */
    public long addMediaData(MediaBean mediaBean,String media_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_MEDIA + " where media_id = ? and type = ?", new String[]{media_id,mediaBean.getType()});

        ContentValues cValpair = getContentValuePairsForMediaBean(mediaBean);
        if(cursor.getCount() <= 0) {
            cursor.close();
            long id = db.insert(TABLE_MEDIA, null, cValpair);
            db.close();
            return id;
        }
        cursor.close();
        db.update(TABLE_MEDIA, cValpair, KEY_MEDIA_ID + " = ? and " + KEY_TYPE + " = ? "  ,new String[] {String.valueOf(media_id),mediaBean.getType()});
        return 0;
    }

    public int updateMediaData(MediaBean mediaBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        int media_id = mediaBean.getId();
        ContentValues cValPair= getContentValuePairsForMediaBean(mediaBean);

        // Matches on media_id only, so rows of every type with that id are overwritten, including
        // their type column. Returns the number of rows changed.
        return db.update(TABLE_MEDIA, cValPair, KEY_MEDIA_ID + " = ?"  ,new String[] {String.valueOf(media_id)});
    }

    public MediaBean getMediaBean(int mediaId) {
        return getMediaBeanFromColumn(KEY_MEDIA_ID, mediaId);
    }


    /**
     * Returns null when no row matches, and only the first row when several do. colName is placed
     * directly into the selection text; its only caller passes KEY_MEDIA_ID.
     */
    private MediaBean getMediaBeanFromColumn(String colName, int columnValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        MediaBean mediaBean = null;

        Cursor cursor = db.query(TABLE_MEDIA, MEDIA_TABLE_COLUMNS, colName + "=?",
                new String[]{String.valueOf(columnValue)}, null, null, null, null);
        if(cursor != null && !cursor.isClosed()){
            if(cursor.moveToFirst())
                mediaBean = getMediaBeanFromCursor(cursor);
        }
        cursor.close();
        db.close();
        return mediaBean;
    }

    public List<MediaBean> getMediaBeanList() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_MEDIA, null);
        List<MediaBean> mediaBeanList = new ArrayList<>();

        if(cursor != null && !cursor.isClosed()) {
            if(cursor.moveToFirst()) {
                do {
                    // Unlike getMediaBeanFromColumn, this fills every field by column name,
                    // including description, print, last position and type.
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(cursor.getInt(cursor.getColumnIndex(KEY_MEDIA_ID)));
                    mediaBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                    mediaBean.setImage(cursor.getString(cursor.getColumnIndex(KEY_IMAGE_URL)));
                    mediaBean.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MEDIA_URL)));
                    mediaBean.setCategory(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY)));
                    mediaBean.setView(cursor.getString(cursor.getColumnIndex(KEY_VIEW)));
                    mediaBean.setDownload(cursor.getString(cursor.getColumnIndex(KEY_DOWNLOAD)));
                    mediaBean.setLastPos(cursor.getLong(cursor.getColumnIndex(KEY_LAST)));
                    mediaBean.setType(cursor.getString(cursor.getColumnIndex(KEY_TYPE)));

                    mediaBean.setDes(cursor.getString(cursor.getColumnIndex(KEY_DESCRYPTION)));
                    // An exception while reading description or print is ignored, and the row is
                    // still added with whatever values were already set.
                    try {
                        mediaBean.setDes(cursor.getString(cursor.getColumnIndex(KEY_DESCRYPTION)));
                        mediaBean.setPrint(cursor.getString(cursor.getColumnIndex(KEY_PRINT)));
                    }catch (Exception e){

                    }
                    mediaBeanList.add(mediaBean);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return mediaBeanList;

    }
    /**
     * Removes every row of the given type, across all media ids.
     */
    public void deleteMediaByType(String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MEDIA, KEY_TYPE + " = ? "  ,new String[] {type});
        db.close();
    }
    /**
     * Removes all rows with this media_id, whatever their type.
     */
    public void deleteMediaBeanFromNo(int mediaId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MEDIA, KEY_MEDIA_ID + " = ?", new String[]{String.valueOf(mediaId)});
        db.close();
    }

    public int deleteAllMediaBean() {
        SQLiteDatabase db = this.getWritableDatabase();
        int value= db.delete(TABLE_MEDIA,null,null);
        db.close();
        return value;
    }
    public void deleteMedia(int media_id,String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MEDIA, KEY_MEDIA_ID + " = ? and " + KEY_TYPE + " = ? "  ,new String[] {String.valueOf(media_id),type});
        db.close();
    }
    /**
     * Reads by position in MEDIA_TABLE_COLUMNS order: 0 media_id, 1 name, 2 image_url, 3
     * media_url, 4 category, 5 view, 6 download. Description, print, last position and type are
     * left unset.
     */
    private static MediaBean getMediaBeanFromCursor(Cursor cursor) {
        return new MediaBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4),cursor.getString(5),cursor.getString(6));
    }


    /**
     * Puts the bean id into media_id and the other ten fields into their own columns. The row id
     * column is never written here, so SQLite keeps assigning it.
     */
    private static ContentValues getContentValuePairsForMediaBean(MediaBean mediaBean) {
        ContentValues cValPair = new ContentValues();
        cValPair.put(KEY_MEDIA_ID, mediaBean.getId());
        cValPair.put(KEY_NAME, mediaBean.getName());
        cValPair.put(KEY_IMAGE_URL, mediaBean.getImage());
        cValPair.put(KEY_CATEGORY, mediaBean.getCategory());
        cValPair.put(KEY_MEDIA_URL, mediaBean.getUrl());
        cValPair.put(KEY_VIEW, mediaBean.getView());
        cValPair.put(KEY_DOWNLOAD, mediaBean.getDownload());
        cValPair.put(KEY_DESCRYPTION, mediaBean.getDes());
        cValPair.put(KEY_PRINT, mediaBean.getPrint());
        cValPair.put(KEY_LAST, mediaBean.getLastPos());
        cValPair.put(KEY_TYPE, mediaBean.getType());
        return cValPair;
    }
}
