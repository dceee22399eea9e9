/*
 * Local-file helpers built on java.io. copy walks directories recursively and streams each file
 * through writeFileFromIS, which reports progress per chunk and closes both streams. The delete
 * and size helpers walk a directory tree and apply one FileFilter to files and subfolders alike,
 * and readFile loads a whole file into one array.
 */
package com.dalsalix.bean.local;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the local album: copy with progress, filtered delete and size, whole-file read.
 */
public class FileUtils {

    /**
     * Size of each read, and so the step between progress callbacks.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Progress of a copy: the file's name, its total size and the bytes done so far.
     */
    public interface OnProcessListener {
        void onCopyProcess(String fileName, int totalCount, int completeCount);
    }

    /**
     * Asked when the destination exists; true overwrites it.
     */
    public interface OnReplaceListener {
        boolean onReplace();
    }

    /**
     * Copies a file, or a directory with its contents, to dest. Parent folders are created.
     */
    public static boolean copy(String srcPath, String destPath, OnReplaceListener replaceListener, OnProcessListener listener) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        // Copying a file onto itself is refused, since the delete of dest below would remove the
        // source.
        if (!src.exists() || src.equals(dest)) {
            return false;
        }
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) {
                return false;
            }
            File[] files = src.listFiles();
            boolean ok = true;
            if (files != null) {
                for (File file : files) {
                    // The &= keeps going after a failure, so every child is attempted and the
                    // result is false if any one of them failed.
                    ok &= copy(file.getAbsolutePath(), new File(dest, file.getName()).getAbsolutePath(), replaceListener, listener);
                }
            }
            return ok;
        }
        if (dest.exists()) {
            // Declining replacement leaves the existing file as it is and still reports success.
            if (replaceListener != null && !replaceListener.onReplace()) {
                return true;
            }
            if (!dest.delete()) {
                return false;
            }
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(dest);
            FileInputStream in;
            // If the source cannot be opened, the output stream already opened is closed before
            // rethrowing; otherwise writeFileFromIS takes both streams and closes them.
            try {
                in = new FileInputStream(src);
            } catch (IOException e) {
                out.close();
                throw e;
            }
            return writeFileFromIS(out, in, src.getName(), (int) src.length(), listener);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the input stream into the output stream and closes both.
     */
    public static boolean writeFileFromIS(OutputStream os, FileInputStream is, OnProcessListener listener) {
        int total = 0;
        try {
            // For a FileInputStream, available gives the bytes left to read; if it fails, the
            // total passed to the listener stays 0.
            total = is.available();
        } catch (IOException ignored) {
        }
        return writeFileFromIS(os, is, null, total, listener);
    }

    private static boolean writeFileFromIS(OutputStream os, InputStream is, String name, int total, OnProcessListener listener) {
        if (os == null || is == null) {
            return false;
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int complete = 0;
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                complete += len;
                if (listener != null) {
                    // Called after every chunk with the running count; for example, a 20000-byte
                    // file reports 8192, 16384, then 20000.
                    listener.onCopyProcess(name, total, complete);
                }
            }
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed on success and on failure, and an error while closing either
            // one is ignored.
            try {
                is.close();
            } catch (IOException ignored) {
            }
            try {
                os.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes the files of dir (recursively) that the filter accepts; folders left empty are
     * removed too.
     */
    public static boolean deleteFilesInDirWithFilter(String dirPath, FileFilter filter) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        // A missing directory counts as already deleted.
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                // filter must not be null; it is also applied to folders, so a folder it rejects
                // is skipped along with everything in it.
                if (!filter.accept(file)) {
                    continue;
                }
                if (file.isDirectory()) {
                    ok &= deleteFilesInDirWithFilter(file.getAbsolutePath(), filter);
                    String[] left = file.list();
                    // A folder is removed only when nothing is left in it, and a failure to remove
                    // it does not change the result.
                    if (left != null && left.length == 0) {
                        file.delete();
                    }
                } else if (!file.delete()) {
                    ok = false;
                }
            }
        }
        return ok;
    }

    /**
     * Total size in bytes of the files under dir (recursively) that the filter accepts.
     */
    public static long getFilesSizeInDirWithFilter(String dirPath, FileFilter filter) {
        if (dirPath == null) {
            return 0;
        }
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        long size = 0;
        // listFiles returns null for a missing path or a plain file, which counts as size 0.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (!filter.accept(file)) {
                continue;
            }
            if (file.isDirectory()) {
                size += getFilesSizeInDirWithFilter(file.getAbsolutePath(), filter);
            } else {
                size += file.length();
            }
        }
        return size;
    }

    public static boolean isImageFile(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".bmp") || lower.endsWith(".gif") || lower.endsWith(".webp");
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] readFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // The array is sized from the length at this moment; if the file shrinks while being read,
        // the loop stops at end of stream and the tail stays zero, and bytes added later are not
        // read.
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int off = 0;
            while (off < data.length) {
                int len = in.read(data, off, data.length - off);
                if (len < 0) {
                    break;
                }
                off += len;
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
