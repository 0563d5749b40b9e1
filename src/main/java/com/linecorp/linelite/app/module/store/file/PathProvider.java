package com.linecorp.linelite.app.module.store.file;

/**
 * 디렉토리 접두어를 제공해주는 Provider
 */
public interface PathProvider {
  /**
   * 저장소의 디렉토리를 위한 접두어를 반환한다.
   * @return 접두어가 /로 끝나야 한다. 예) /mnt/sdcard/
   * @throws ExternalStorageException 
   */
  String getPath() throws ExternalStorageException;
}
