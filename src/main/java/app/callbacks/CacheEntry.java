/*
 * Declares read access to a cached entry's key, name, version, headers, files, and its removal.
 */
package app.callbacks;

import java.io.File;
import java.util.Map;

public interface CacheEntry {
    Map getHeaders();

    File[] getFiles();

    String getKey();

    String getName();

    int getVersion();

    File getFile();

    void remove();
}
