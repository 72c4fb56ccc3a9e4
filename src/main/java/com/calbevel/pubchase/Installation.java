/*
 * Gives each installation a lasting random id. The first call to id() writes a random UUID as
 * UTF-8 text to a file in the app's files directory, and every call reads that file back. Both
 * public methods synchronize on the class, so a reset cannot interleave with the exists check and
 * the write.
 */
package com.calbevel.pubchase;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * One random id per installation, made on first use and kept in a file in the app's files folder.
 */
public final class Installation {
    private static final String INSTALLATION = "INSTALLATION";

    private Installation() {
    }

    public synchronized static String id(Context context) {
        File installation = new File(context.getFilesDir(), INSTALLATION);
        try {
            if (!installation.exists()) {
                writeInstallationFile(installation);
            }
            return readInstallationFile(installation);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so callers never receive a fallback id.
            throw new RuntimeException(e);
        }
    }

    /**
     * Forgets the id, so the next call to id() makes a new one.
     */
    public synchronized static void resetID(Context context) {
        new File(context.getFilesDir(), INSTALLATION).delete();
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile in = new RandomAccessFile(installation, "r");
        try {
            // The whole file is taken as the id, and the int cast only holds for files far below 2
            // GB; the 36-character UUID written here is well inside that.
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return new String(bytes, "UTF-8");
        } finally {
            in.close();
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
