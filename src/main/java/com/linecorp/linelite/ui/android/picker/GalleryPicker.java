package com.linecorp.linelite.ui.android.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;
import com.linecorp.linelite.ui.android.imagepicker.PhotoEntry;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 이미지 콘텐츠에 관한 Picker 를 실행하기 위한 클래스
 */
public final class GalleryPicker {
  
  /**
   * Shared instance; every pick method overwrites the single callback.
   */
  private static GalleryPicker instance = new GalleryPicker();
  
  /** callback. */
  private ImagePickerCallback callback = null;
  
  
  /** Constructor of GalleryPicker. */
  private GalleryPicker() {}
  
  /**
   * getter for instance.
   * @return GalleryPicker
   */
  public static GalleryPicker getInstance() {
    return instance;
  }
  
  
  ////////////////////////////////////////////////////
  // methods
  
  /**
   * 카메라와 갤러리의 선택이 가능하다.
   * @param context context
   * @param callback 
   */
  public final void pickImageChooser(Context context, ImagePickerCallback callback) {
    this.callback = callback;
    // The dialog tasks start the same request codes as pickFromGallery (100) and pickFromCamera
    // (101), relying on the callback set just above.
    UiUtil.showOptionDialog(context, 
                        new GalleryLaunchTask(this, MessageBundle.getMessage(204), context),
                        new CameraLaunchTask(this, MessageBundle.getMessage(631), context));
  }
  
  /** 갤러리에서 선택하기.*/
  public final void pickFromGallery(Context context, ImagePickerCallback callback) {
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 100));
  }

  /** 카메라에서 선택하기. */
  public final void pickFromCamera(Context context, ImagePickerCallback callback) {
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 101));
  }
  
  /**
   * Activity Result.
   * @param uri 선택한 이미지 uri
   */
  public final void onResult(Uri uri) {
    if (callback != null) {
      callback.onImageReady(uri);
    }
  }
  
  
  

  
/**
* @return 최근에 찍은 순서대로 최대 20개의 이미지를 반환한다.
*/
public static final ArrayList queryRecentImages(Context ctx, int startPos) {
 // Reads from the first row of the sorted query, returning up to 20 entries.
 return queryImages(ctx, 0, 20);
}


/**
* query using media store.
* 조회 중 예외가 발생하면 그때까지 모은 목록을 반환한다.
* @return arraylist
*/
private static ArrayList queryImages(Context ctx, int start, int max) {
 ArrayList photos = new ArrayList();
 
 Cursor cursor = null;
 ContentResolver cr = ctx.getContentResolver();
 try {
     String selection = null;
     if (0L != 0L) {
      selection = String.format(Locale.ENGLISH, "%s in (%d)", Media.BUCKET_ID, 0);
     }
     // Newest first by DATE_TAKEN, then DATE_ADDED. A null cursor throws below and is caught,
     // giving an empty list.
     cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, selection, null, sortOrder);
     if (cursor.getCount() > 0) {
      // max grows by one for each missing file, so up to max existing files are still collected.
      // With max 20 and 3 missing files among the first 23 rows, 23 rows are read to return 20.
      for (int i = 0; i < cursor.getCount() && i < max; i++) {
       cursor.moveToPosition(i);
       
       String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
       
       long modified = cursor.getLong(cursor.getColumnIndex(Media.DATE_MODIFIED));

       PhotoEntry entry = new PhotoEntry(path, modified);
       
       // 파일이 존재하지 않으면 패스하고 max 값을 증가해서 기대 값을 마추도록 한다.
       if (!FileUtil.fileExists(entry.path)) {
        max++;
        continue;
       }
       
       photos.add(entry);
       
      }
     }
     // Closed on both paths; on error the entries gathered so far are still returned.
     AppUtilKt.closeCursor(cursor);
 } catch (Exception e) {
     LOG.error(e);
     AppUtilKt.closeCursor(cursor);
 }
 
 return photos;
}


 static {
  // 계산 결과는 사용되지 않는다.
  (Environment.getExternalStorageDirectory() + "/DCIM/Camera").toLowerCase(Locale.ENGLISH).hashCode();
 }

private static String sortOrder = String.format("%s DESC, %s DESC", Media.DATE_TAKEN, Media.DATE_ADDED);
 
/**
 * Columns are looked up by name, so the order here does not matter.
 */
private static String[] projection = {
                  Media._ID,  
                  Media.DATA,
                  Media.DATE_MODIFIED,
                  };
  
}
