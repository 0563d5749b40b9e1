package com.linecorp.linelite.app.module.store.file;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * 파일 단위의 Store.<p></p>
 * Provider 가 주는 디렉토리 아래에 dirName 디렉토리를 만들고 key 별로 파일을 둔다.
 */
public final class FileStore {
  private PathProvider pathProvider = null;
  
  private String dirName = null;
  
  private String fullPath = null;
  
  /**
   * @param pathProvider 
   * @param dirName directory name, not path.
   */
  public FileStore(PathProvider pathProvider, String dirName) {
    this.pathProvider = pathProvider;
    this.dirName = dirName;
  }
  
  /**
   * full path 를 초기화한다.
   * @throws ExternalStorageException 
   */
  private void initFullPath() throws ExternalStorageException {
    if (fullPath == null) {
      // Computed once and cached, so later changes in the provider's path are not seen. The prefix
      // must end with a separator, e.g. "/mnt/sdcard/" and "cache" give "/mnt/sdcard/cache/".
      fullPath = pathProvider.getPath() + dirName + File.separator;
    }
  }
  
  
  /**
   * 사용 가능한 용량 정보를 얻는다. 
   * GB 단위가 넘어서면 int 로 담아줄수 없으므로 long 으로 반환한다.
   * @return 사용 가능한 용량
   * @throws ExternalStorageException 
   */
  public final long getAvailableSpace() throws ExternalStorageException {
    initFullPath();
    
    // Directories are created before the space query so the query runs on a path that exists.
    FileUtil.createParentDirs(fullPath);
    return FileUtil.getAvailableSpace(fullPath);
  }
  
  
  /**
   * 해당 파일의 절대 경로를 반환한다.
   * @param key 
   * @return 파일이 존재하던 존재하지 않던 전체 경로를 반환한다.
   * @throws ExternalStorageException 
   */
  public final String getFilePath(String key) throws ExternalStorageException {
    initFullPath();
    // The key is appended as-is, so a key containing separators points into a subdirectory.
    return fullPath + key;
  }
  
  
  /**
   * 조회 한다.
   * @param key
   * @param defVal 
   * @return 존재하면 value값, 읽기에 실패하면 null
   * @throws ExternalStorageException 경로를 얻을 수 없을 때
   */
  public final byte[] readFile(String key, byte[] defVal) throws ExternalStorageException {
    initFullPath();
    byte[] val = null;
    try {
      // Read errors are logged and swallowed, giving null; only path errors propagate as
      // ExternalStorageException.
      val = FileUtil.readFileBytes(fullPath + key);
    } catch (IOException e) {
      LOG.error(e);
    }
    return val;
  }
  
  /**
   * 저장
   * @param key 
   * @param val 
   * @return 저장에 실패하면 null
   * @throws ExternalStorageException 
   */
  public final byte[] writeFile(String key, byte[] val) throws ExternalStorageException {
    initFullPath();
    FileUtil.createParentDirs(fullPath);
    
    try {
      // lets the catch below compile
      if (false) {
        throw (IOException) null;
      }
      FileUtil.writeBytes(fullPath + key, val);
    } catch (IOException e) {
      LOG.error(e);
      // Null signals failure; on success the same array passed in is returned.
      return null;
    }
    return val;
  }

  
  /**
   * 캐쉬로 사용되는 파일을 삭제한다.
   * @param key key
   * @throws ExternalStorageException 경로를 얻을 수 없을 때
   */
  public final void deleteFile(String key) throws ExternalStorageException {
    initFullPath();
    
    FileUtil.deletePath(fullPath + key);
  }

  /**
   * dir 디렉토리를 삭제한다.
   */
  public final void deleteDir() {
    // fullPath is set lazily, so nothing is deleted until another method has built the path; this
    // method never calls the provider.
    if (fullPath != null) {
      File file = new File(fullPath);
      FileUtil.deleteFile(file);
    }
  }


  /**
   * @param key 
   * @return 파일이 존재하면 true, 아니면 false
   * @throws ExternalStorageException 
   */
  public final boolean exists(String key) throws ExternalStorageException {
    initFullPath();
    return FileUtil.fileExists(fullPath + key);
  }
}
