// Stand-in for com.blankj.utilcode.util.FileUtils (the code calls obfuscated names of the same
// library that no served version has, so the whole package is a stand-in).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public final class FileUtils {
    /** The file of the path; null for a blank path. */
    public static File getFileByPath(String path) {
        return StringUtils.isSpace(path) ? null : new File(path);
    }

    /** The file or folder exists. */
    public static boolean isFileExists(String path) {
        File file = getFileByPath(path);
        return file != null && file.exists();
    }

    /** The name with its extension. */
    public static String getFileName(String path) {
        if (StringUtils.isSpace(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** The extension without the dot; empty when the name has none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    /** The files and folders directly in the folder, by name; empty when it is no folder. */
    public static ArrayList<File> listFilesInDir(String dir) {
        ArrayList<File> list = new ArrayList<>();
        File folder = getFileByPath(dir);
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparing(File::getName));
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    /** Copies the file to dest (replacing it), making dest's folder first. */
    public static boolean copy(String src, String dest) {
        File from = getFileByPath(src);
        File to = getFileByPath(dest);
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        // This stub counts a copy onto the same file as done, unlike the library, which returns
        // false.
        if (from.getAbsoluteFile().equals(to.getAbsoluteFile())) {
            return true;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            to.delete();
            return false;
        }
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean delete(String path) {
        File file = getFileByPath(path);
        // A blank path gives true in this stub, unlike the library, which returns false for it.
        return file == null || delete(file);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Renames the file or folder within its folder; false when the new name is taken. */
    public static boolean rename(String path, String newName) {
        File file = getFileByPath(path);
        if (file == null || !file.exists() || StringUtils.isSpace(newName)) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        File target = new File(file.getParentFile(), newName);
        return !target.exists() && file.renameTo(target);
    }

    /** The size of the file, or of all a folder holds, in a readable unit, e.g. "1.2MB". */
    public static String getSize(File file) {
        long size = length(file);
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + units[0] : String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    private static long length(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += length(child);
        }
        return total;
    }
}
